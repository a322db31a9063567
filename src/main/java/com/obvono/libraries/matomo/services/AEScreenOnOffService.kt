/*
 * An Android Service that reports screen-on and screen-off transitions to MatomoService. onCreate
 * registers a ScreenStateReceiver for both broadcasts and observes its LiveData.
 * onScreenStateChanged forwards a state only when it differs from the last one seen. onDestroy
 * unregisters the receiver.
 */
package com.obvono.libraries.matomo.services

import android.app.Service
import android.content.Intent
import android.content.IntentFilter
import android.os.IBinder
import com.obvono.libraries.logging.LogFilter
import com.obvono.libraries.matomo.MatomoService
import org.koin.android.ext.android.inject
import org.koin.core.component.KoinComponent

class AEScreenOnOffService() : Service(), KoinComponent {

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    private var screenReceiver: ScreenStateReceiver? = null
    /**
     * Starts as false, so a first screen-on report sends nothing, while the first screen-off calls
     * trackScreenOff.
     */
    private var screenOffState: Boolean = false

    private val matomo: MatomoService by inject()
    private val logger: com.obvono.libraries.logging.LogFilter by inject()

    override fun onCreate() {
        super.onCreate()
        val intentFilter = IntentFilter(Intent.ACTION_SCREEN_ON)
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF)
        screenReceiver = ScreenStateReceiver()
        registerReceiver(screenReceiver, intentFilter)

        screenReceiver?.let { screenStateObserver ->
            screenStateObserver
                .screenState
                .observeForever { screenOff: Boolean? ->
                    onScreenStateChanged(screenOff!!)
                }
        }
    }

    private fun onScreenStateChanged(screenOff: Boolean) {
        // Repeated broadcasts of the same state are dropped here, so each transition is tracked
        // once.
        if (screenOffState != screenOff) {
            screenOffState = screenOff
            // Send event to matomo analytics
            logger.error("AESCREENONOFFSERVICE:: CHANGE:: $screenOffState")
            // Tracking errors are logged and swallowed, so a failed event does not end the
            // service.
            try {
                if (screenOff) matomo.trackScreenOff() else matomo.trackScreenOn()
            } catch (e: Exception) {
                logger.error("AESCREENONOFFSERVICE:: ONSTART:: ${e.message}")
            }
        }
    }

    override fun onDestroy() {
        screenReceiver?.let {
            unregisterReceiver(it)
        }
    }
}
