// Stand-in for the Belritra SDK's Brush.
package com.belritra.datacapture.core.ui.style

data class Brush(val fillColor: Int, val strokeColor: Int, val strokeWidth: Float)
