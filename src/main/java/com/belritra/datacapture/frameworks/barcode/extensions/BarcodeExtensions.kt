/*
 * Derives a barcode id from its symbology and data, as JSON array text like ["qr","A1"].
 */
package com.belritra.datacapture.frameworks.barcode.extensions

import com.belritra.datacapture.barcode.data.Barcode

import org.json.JSONArray

val Barcode.uniqueId: String
    get() = JSONArray(listOf(symbology, data)).toString()
