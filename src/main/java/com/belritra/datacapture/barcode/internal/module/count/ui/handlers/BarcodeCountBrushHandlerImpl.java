/*
 * Chooses the brush for a tracked barcode in a given indicator state. A brush set for that barcode
 * and state wins, then one set with setBrush for the barcode, then the constructor's default.
 * Every setter writes into one HashMap, and getBrushFor reads from it.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui.handlers;

import com.belritra.datacapture.barcode.batch.data.TrackedBarcode;
import com.belritra.datacapture.barcode.internal.module.count.ui.barcodeindicator.BarcodeIndicatorState;
import com.belritra.datacapture.core.ui.style.Brush;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Brushes are kept by (tracked barcode, indicator state); setBrush's under a null state.
 */
public class BarcodeCountBrushHandlerImpl implements BarcodeCountBrushHandler {
    private final Brush defaultBrush;
    /**
     * List keys match by element equals, so a lookup finds only brushes set for an equal
     * TrackedBarcode, and setting the same barcode and state again replaces the brush.
     */
    private final Map<Object, Brush> brushes = new HashMap<>();

    public BarcodeCountBrushHandlerImpl(Brush defaultBrush) {
        this.defaultBrush = defaultBrush;
    }

    @Override
    public Brush getBrush() {
        return defaultBrush;
    }

    @Override
    public Brush getBrushFor(TrackedBarcode trackedBarcode, BarcodeIndicatorState indicatorState) {
        Brush brush = brushes.get(Arrays.asList(trackedBarcode, indicatorState));
        // HashMap.getOrDefault returns a stored null, not the default, so setBrush(barcode, null)
        // yields null wherever no state brush exists.
        return brush != null ? brush : brushes.getOrDefault(Arrays.asList(trackedBarcode, null), defaultBrush);
    }

    @Override
    public void setBrush(TrackedBarcode trackedBarcode, Brush brush) {
        brushes.put(Arrays.asList(trackedBarcode, null), brush);
    }

    @Override
    public void setHighlightedBrush(TrackedBarcode trackedBarcode, Brush brush) {
        brushes.put(Arrays.asList(trackedBarcode, BarcodeIndicatorState.HIGHLIGHTED), brush);
    }

    @Override
    public void setRecognizedBrush(TrackedBarcode trackedBarcode, Brush brush) {
        brushes.put(Arrays.asList(trackedBarcode, BarcodeIndicatorState.RECOGNIZED), brush);
    }

    @Override
    public void setUnrecognizedBrush(TrackedBarcode trackedBarcode, Brush brush) {
        brushes.put(Arrays.asList(trackedBarcode, BarcodeIndicatorState.UNRECOGNIZED), brush);
    }
}
