// Stand-ins for the Belritra SDK's info annotation listener and component.
package com.belritra.datacapture.barcode.check.ui.annotations.info

import com.belritra.datacapture.barcode.check.ui.annotations.BarcodeCheckInfoAnnotation

class BarcodeCheckInfoAnnotationBodyComponent

interface BarcodeCheckInfoAnnotationListener {
    fun onInfoAnnotationHeaderTapped(annotation: BarcodeCheckInfoAnnotation)
    fun onInfoAnnotationFooterTapped(annotation: BarcodeCheckInfoAnnotation)
    fun onInfoAnnotationTapped(annotation: BarcodeCheckInfoAnnotation)
    fun onInfoAnnotationLeftIconTapped(
        annotation: BarcodeCheckInfoAnnotation, component: BarcodeCheckInfoAnnotationBodyComponent, componentIndex: Int
    )
    fun onInfoAnnotationRightIconTapped(
        annotation: BarcodeCheckInfoAnnotation, component: BarcodeCheckInfoAnnotationBodyComponent, componentIndex: Int
    )
}
