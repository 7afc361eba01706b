/*
 * Forwards each tap on an info annotation to the emitter as a named event. Every event carries the
 * barcodeId fixed at construction, not anything read from the tapped annotation. An instance
 * shared by several annotations would therefore report the same id for all of them. Header, footer
 * and whole-annotation taps send only the id. Icon taps also send componentIndex, so the receiver
 * can tell which body component was hit.
 */
package com.belritra.datacapture.frameworks.barcode.check.listeners

import com.belritra.datacapture.barcode.check.ui.annotations.BarcodeCheckInfoAnnotation
import com.belritra.datacapture.barcode.check.ui.annotations.info.BarcodeCheckInfoAnnotationBodyComponent
import com.belritra.datacapture.barcode.check.ui.annotations.info.BarcodeCheckInfoAnnotationListener
import com.belritra.datacapture.frameworks.core.events.Emitter

class FrameworksBarcodeCheckInfoAnnotationListener(
    private val emitter: Emitter,
    private val barcodeId: String
) : BarcodeCheckInfoAnnotationListener {

    /**
     * The event name alone tells a header tap from a footer tap or a whole-annotation tap, since
     * all three bodies hold just the id.
     */
    override fun onInfoAnnotationHeaderTapped(annotation: BarcodeCheckInfoAnnotation) {
        emitter.emit(
            eventName = "BarcodeCheckInfoAnnotationListener.didTapInfoAnnotationHeader",
            body = mutableMapOf(
                "barcodeId" to barcodeId
            )
        )
    }

    override fun onInfoAnnotationFooterTapped(annotation: BarcodeCheckInfoAnnotation) {
        emitter.emit(
            eventName = "BarcodeCheckInfoAnnotationListener.didTapInfoAnnotationFooter",
            body = mutableMapOf(
                "barcodeId" to barcodeId
            )
        )
    }

    override fun onInfoAnnotationTapped(annotation: BarcodeCheckInfoAnnotation) {
        emitter.emit(
            eventName = "BarcodeCheckInfoAnnotationListener.didTapInfoAnnotation",
            body = mutableMapOf(
                "barcodeId" to barcodeId
            )
        )
    }

    /**
     * componentIndex is passed through as the caller reports it; the component object itself is
     * not sent.
     */
    override fun onInfoAnnotationLeftIconTapped(
        annotation: BarcodeCheckInfoAnnotation,
        component: BarcodeCheckInfoAnnotationBodyComponent,
        componentIndex: Int
    ) {
        emitter.emit(
            eventName = "BarcodeCheckInfoAnnotationListener.didTapInfoAnnotationLeftIcon",
            body = mutableMapOf(
                "barcodeId" to barcodeId,
                "componentIndex" to componentIndex
            )
        )
    }

    /**
     * The body matches the left-icon event, so the receiver tells the two sides apart only by
     * event name.
     */
    override fun onInfoAnnotationRightIconTapped(
        annotation: BarcodeCheckInfoAnnotation,
        component: BarcodeCheckInfoAnnotationBodyComponent,
        componentIndex: Int
    ) {
        emitter.emit(
            eventName = "BarcodeCheckInfoAnnotationListener.didTapInfoAnnotationRightIcon",
            body = mutableMapOf(
                "barcodeId" to barcodeId,
                "componentIndex" to componentIndex
            )
        )
    }
}
