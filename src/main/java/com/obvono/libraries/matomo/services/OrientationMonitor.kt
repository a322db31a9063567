package com.obvono.libraries.matomo.services

import android.content.Context
import android.hardware.SensorManager
import android.view.OrientationEventListener
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obvono.libraries.logging.LogFilter
import com.obvono.libraries.matomo.enums.ScreenOrientation

/**
 * Starts listening as soon as it is constructed.
 */
class OrientationMonitor(private val context: Context, private val logger: LogFilter) : OrientationProvider {
    private val orientationData = MutableLiveData<ScreenOrientation>()

    init {
        val orientationEventListener: OrientationEventListener
        orientationEventListener = object : OrientationEventListener(context, SensorManager.SENSOR_DELAY_NORMAL) {
            override fun onOrientationChanged(orientation: Int) {
                // 230 to 290 and its mirror, 70 to 130 degrees, count as landscape, e.g. 100 or 270;
                // other known angles such as 150 are portrait. ORIENTATION_UNKNOWN leaves the last
                // value in place.
                if (230 <= orientation && orientation < 291 || (70 <= orientation && orientation < 131)) {
                    // Posts and logs only when the value differs from orientationData.value, so each
                    // change is reported once.
                    if (orientationData.value != ScreenOrientation.LANDSCAPE) {
                        orientationData.setValue(ScreenOrientation.LANDSCAPE)
                        logger.info("Landscape")
                    }
                } else if (orientation != ORIENTATION_UNKNOWN) {
                    if (orientationData.value != ScreenOrientation.PORTRAIT) {
                        orientationData.setValue(ScreenOrientation.PORTRAIT)
                        logger.info("Portrait")
                    }
                }
            }
        }
        // Without an orientation sensor the listener stays off and orientation never receives a value.
        if (orientationEventListener.canDetectOrientation()) {
            orientationEventListener.enable()
        }
    }

    override fun getOrientation(): LiveData<ScreenOrientation> = orientationData
}
