/*
 * Builds a highlight from a JSON description, or rewrites an existing highlight's brush, reading
 * fill colour, stroke colour and stroke width from its "brush" object.
 */
package com.belritra.datacapture.frameworks.barcode.check.parsers

import android.content.Context
import android.graphics.Color

import com.belritra.datacapture.barcode.check.ui.highlight.BarcodeCheckHighlight
import com.belritra.datacapture.barcode.check.ui.highlight.BarcodeCheckRectangleHighlight
import com.belritra.datacapture.barcode.data.Barcode
import com.belritra.datacapture.core.ui.style.Brush

import org.json.JSONObject

class BarcodeCheckHighlightParser {
    /**
     * A missing type reads as "", so only "rectangle" gives a highlight; any other type gives null
     * before the brush is read.
     */
    fun get(context: Context, barcode: Barcode, json: JSONObject): BarcodeCheckHighlight? =
        if (json.optString("type") == "rectangle") BarcodeCheckRectangleHighlight(context, barcode, brush(json)) else null

    fun updateHighlight(highlight: BarcodeCheckHighlight, json: JSONObject) {
        highlight.brush = brush(json)
    }

    /**
     * Missing keys throw JSONException, and colours that Color.parseColor cannot read throw
     * IllegalArgumentException.
     */
    private fun brush(json: JSONObject) = with(json.getJSONObject("brush")) {
        Brush(Color.parseColor(getString("fillColor")), Color.parseColor(getString("strokeColor")), getDouble("strokeWidth").toFloat())
    }
}
