// Stand-in for the Belritra SDK's TrackedBarcode.
package com.belritra.datacapture.barcode.batch.data

class TrackedBarcode
