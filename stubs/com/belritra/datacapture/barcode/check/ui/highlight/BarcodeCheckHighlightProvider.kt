// Stand-ins for the Belritra SDK's check-view highlights.
package com.belritra.datacapture.barcode.check.ui.highlight

import android.content.Context
import com.belritra.datacapture.barcode.data.Barcode
import com.belritra.datacapture.core.ui.style.Brush

interface BarcodeCheckHighlightProvider {
    fun highlightForBarcode(context: Context, barcode: Barcode, callback: Callback)

    fun interface Callback {
        fun onData(highlight: BarcodeCheckHighlight?)
    }
}

interface BarcodeCheckHighlight {
    var brush: Brush
}

class BarcodeCheckRectangleHighlight(context: Context, val barcode: Barcode, override var brush: Brush) :
    BarcodeCheckHighlight
