// Stand-in: the camera preview frame of the data-capture barcode contrib package (a device camera view); it shows nothing.
package com.google.android.fhir.datacapture.contrib.views.barcode.mlkit.md.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CameraSourcePreview extends FrameLayout {
    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
