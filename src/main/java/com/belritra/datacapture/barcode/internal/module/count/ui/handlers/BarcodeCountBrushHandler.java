/*
 * Declares how brushes are looked up and assigned for tracked barcodes: a general brush, a brush
 * resolved per barcode and indicator state, and per-barcode setters for plain, highlighted,
 * recognized and unrecognized brushes.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui.handlers;

import com.belritra.datacapture.barcode.batch.data.TrackedBarcode;
import com.belritra.datacapture.barcode.internal.module.count.ui.barcodeindicator.BarcodeIndicatorState;
import com.belritra.datacapture.core.ui.style.Brush;

public interface BarcodeCountBrushHandler {
    Brush getBrush();

    /**
     * The result depends on both the barcode and its indicator state.
     */
    Brush getBrushFor(
        TrackedBarcode trackedBarcode,
        BarcodeIndicatorState indicatorState
    );

    void setBrush(
        TrackedBarcode trackedBarcode,
        Brush brush
    );

    void setHighlightedBrush(
        TrackedBarcode trackedBarcode,
        Brush brush
    );

    void setRecognizedBrush(
        TrackedBarcode trackedBarcode,
        Brush brush
    );

    void setUnrecognizedBrush(
        TrackedBarcode trackedBarcode,
        Brush brush
    );
}
