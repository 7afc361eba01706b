/*
 * Relays popover annotation taps to the emitter as events keyed by the barcodeId fixed when the
 * listener is built. A tap on the popover itself sends only the id. A button tap adds buttonIndex,
 * so the receiver can tell which button was pressed.
 */
package com.belritra.datacapture.frameworks.barcode.check.listeners

import com.belritra.datacapture.barcode.check.ui.annotations.BarcodeCheckPopoverAnnotation
import com.belritra.datacapture.barcode.check.ui.annotations.popover.BarcodeCheckPopoverAnnotationButton
import com.belritra.datacapture.barcode.check.ui.annotations.popover.BarcodeCheckPopoverAnnotationListener
import com.belritra.datacapture.frameworks.core.events.Emitter

class FrameworksBarcodeCheckPopoverAnnotationListener(
    private val emitter: Emitter,
    private val barcodeId: String
) : BarcodeCheckPopoverAnnotationListener {

    override fun onPopoverTapped(popover: BarcodeCheckPopoverAnnotation) {
        emitter.emit(
            eventName = "BarcodeCheckPopoverAnnotationListener.didTapPopover",
            body = mutableMapOf(
                "barcodeId" to barcodeId
            )
        )
    }

    override fun onPopoverButtonTapped(
        popover: BarcodeCheckPopoverAnnotation,
        button: BarcodeCheckPopoverAnnotationButton,
        buttonIndex: Int
    ) {
        // buttonIndex is forwarded as given; the button object is not serialized into the body.
        emitter.emit(
            eventName = "BarcodeCheckPopoverAnnotationListener.didTapPopoverButton",
            body = mutableMapOf(
                "barcodeId" to barcodeId,
                "buttonIndex" to buttonIndex
            )
        )
    }
}
