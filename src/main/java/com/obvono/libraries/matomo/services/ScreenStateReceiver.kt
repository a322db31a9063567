package com.obvono.libraries.matomo.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.lifecycle.K
import androidx.lifecycle.P

class ScreenStateReceiver : BroadcastReceiver() {

    private val screenStateData = P<Boolean>()

    /**
     * True means the screen turned off; any other action leaves the value unchanged.
     */
    override fun onReceive(context: Context, intent: Intent) {
        if (Intent.ACTION_SCREEN_OFF == intent.action) {
            screenStateData.p(true)
        } else if (Intent.ACTION_SCREEN_ON == intent.action) {
            screenStateData.p(false)
        }
    }

    val screenState: K<Boolean>
        get() = screenStateData
}
