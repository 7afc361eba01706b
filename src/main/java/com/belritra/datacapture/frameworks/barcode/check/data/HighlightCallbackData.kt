/*
 * Pairs a barcode with the provider callback that is handed its highlight.
 */
package com.belritra.datacapture.frameworks.barcode.check.data

import com.belritra.datacapture.barcode.check.ui.highlight.BarcodeCheckHighlightProvider
import com.belritra.datacapture.barcode.data.Barcode

class HighlightCallbackData(val barcode: Barcode, val callback: BarcodeCheckHighlightProvider.Callback)
