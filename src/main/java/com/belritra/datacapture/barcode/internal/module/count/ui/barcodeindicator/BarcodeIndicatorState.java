/*
 * Three indicator states; the count brush handler keys per-state brushes by them.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui.barcodeindicator;

public enum BarcodeIndicatorState {
    HIGHLIGHTED,
    RECOGNIZED,
    UNRECOGNIZED
}
