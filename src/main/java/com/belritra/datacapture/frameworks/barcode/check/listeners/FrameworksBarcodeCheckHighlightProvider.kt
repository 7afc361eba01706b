/*
 * Passes each native highlight request out through the emitter and completes it when a reply
 * string comes back. highlightForBarcode stores the barcode and its callback in the cache under
 * the barcode's uniqueId. It then emits an event carrying the barcode JSON and that id.
 * finishHighlightForBarcode must follow; it finds the callback by the barcodeId in the reply. A
 * parsed highlight is cached under the same id, so updateHighlight can later change it in place.
 */
package com.belritra.datacapture.frameworks.barcode.check.listeners

import android.content.Context

import com.belritra.datacapture.barcode.check.ui.highlight.BarcodeCheckHighlightProvider
import com.belritra.datacapture.barcode.data.Barcode
import com.belritra.datacapture.frameworks.barcode.check.caches.BarcodeCheckAugmentationsCache
import com.belritra.datacapture.frameworks.barcode.check.data.HighlightCallbackData
import com.belritra.datacapture.frameworks.barcode.check.parsers.BarcodeCheckHighlightParser
import com.belritra.datacapture.frameworks.barcode.extensions.uniqueId
import com.belritra.datacapture.frameworks.core.events.Emitter

import org.json.JSONObject

class FrameworksBarcodeCheckHighlightProvider(
    private val emitter: Emitter,
    private val highlightParser: BarcodeCheckHighlightParser,
    private val cache: BarcodeCheckAugmentationsCache
) : BarcodeCheckHighlightProvider {

    companion object {
        const val ON_HIGHLIGHT_FOR_BARCODE = "BarcodeCheckHighlightProvider.highlightForBarcode"

        private const val FIELD_BARCODE = "barcode"
        private const val FIELD_BARCODE_ID = "barcodeId"
    }

    override fun highlightForBarcode(
        context: Context,
        barcode: Barcode,
        callback: BarcodeCheckHighlightProvider.Callback
    ) {
        // The callback is cached before the emit, so a reply keyed by the same uniqueId can find
        // it.
        cache.addHighlightProviderCallback(barcode.uniqueId, HighlightCallbackData(barcode, callback))
        emitter.emit(
            eventName = ON_HIGHLIGHT_FOR_BARCODE,
            body = mutableMapOf(
                FIELD_BARCODE to barcode.toJson(),
                FIELD_BARCODE_ID to barcode.uniqueId,
            )
        )
    }

    fun finishHighlightForBarcode(
        context: Context,
        highlightResponse: String,
    ) {
        val json = JSONObject(highlightResponse)
        val barcodeId = json.getString(FIELD_BARCODE_ID)
        // A reply whose id has no cached callback is dropped without notice; a reply with no
        // barcodeId key makes getString throw JSONException.
        val jsonCallback = cache.getHighlightProviderCallback(barcodeId) ?: return

        val jsonHighlight = json.optJSONObject("highlight")
        // A missing or non-object highlight field still completes the callback, with null, so the
        // request is answered.
        if (jsonHighlight == null) {
            jsonCallback.callback.onData(null)
            return
        }

        val highlight = highlightParser.get(context, jsonCallback.barcode, jsonHighlight)
        // Only a non-null parse result is kept, so after a failed parse updateHighlight finds
        // nothing for this id.
        if (highlight != null) {
            cache.addHighlight(barcodeId, highlight)
        }
        jsonCallback.callback.onData(highlight)
    }

    fun updateHighlight(highlightJson: String) {
        val json = JSONObject(highlightJson)
        val barcodeId = json.getString(FIELD_BARCODE_ID)

        // Updates for ids with no cached highlight are ignored.
        val highlight = cache.getHighlight(barcodeId) ?: return

        highlightParser.updateHighlight(highlight, json)
    }
}
