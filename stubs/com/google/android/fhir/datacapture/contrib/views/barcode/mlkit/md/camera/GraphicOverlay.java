// Stand-in: the overlay drawn over the camera preview of the data-capture barcode contrib package (a device camera view); it shows nothing.
package com.google.android.fhir.datacapture.contrib.views.barcode.mlkit.md.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class GraphicOverlay extends View {
    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
