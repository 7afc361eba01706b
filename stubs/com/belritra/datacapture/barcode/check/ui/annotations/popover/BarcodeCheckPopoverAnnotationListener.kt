// Stand-ins for the Belritra SDK's popover annotation listener and button.
package com.belritra.datacapture.barcode.check.ui.annotations.popover

import com.belritra.datacapture.barcode.check.ui.annotations.BarcodeCheckPopoverAnnotation

class BarcodeCheckPopoverAnnotationButton

interface BarcodeCheckPopoverAnnotationListener {
    fun onPopoverTapped(popover: BarcodeCheckPopoverAnnotation)
    fun onPopoverButtonTapped(
        popover: BarcodeCheckPopoverAnnotation, button: BarcodeCheckPopoverAnnotationButton, buttonIndex: Int
    )
}
