/*
 * Keeps two maps keyed by barcode id string: one for the highlight callback with its barcode, and
 * one for the highlight that was built. Adding under an id already present replaces that entry,
 * and nothing is removed.
 */
package com.belritra.datacapture.frameworks.barcode.check.caches

import com.belritra.datacapture.barcode.check.ui.highlight.BarcodeCheckHighlight
import com.belritra.datacapture.frameworks.barcode.check.data.HighlightCallbackData

class BarcodeCheckAugmentationsCache {
    private val callbacks = mutableMapOf<String, HighlightCallbackData>()
    private val highlights = mutableMapOf<String, BarcodeCheckHighlight>()

    fun addHighlightProviderCallback(barcodeId: String, data: HighlightCallbackData) = callbacks.put(barcodeId, data)

    fun getHighlightProviderCallback(barcodeId: String) = callbacks[barcodeId]

    fun addHighlight(barcodeId: String, highlight: BarcodeCheckHighlight) = highlights.put(barcodeId, highlight)

    fun getHighlight(barcodeId: String) = highlights[barcodeId]
}
