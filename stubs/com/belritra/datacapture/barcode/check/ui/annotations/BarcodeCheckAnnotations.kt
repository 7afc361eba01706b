// Stand-ins for the Belritra SDK's check-view annotations.
package com.belritra.datacapture.barcode.check.ui.annotations

class BarcodeCheckInfoAnnotation

class BarcodeCheckPopoverAnnotation
