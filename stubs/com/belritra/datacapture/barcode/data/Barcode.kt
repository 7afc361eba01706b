// Stand-in for the Belritra SDK's Barcode.
package com.belritra.datacapture.barcode.data

import org.json.JSONObject

class Barcode(val symbology: String, val data: String) {
    fun toJson() = JSONObject().put("symbology", symbology).put("data", data).toString()
}
