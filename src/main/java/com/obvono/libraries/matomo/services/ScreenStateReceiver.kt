/*
 * Turns screen broadcasts into a LiveData flag: true for screen off, false for screen on. Any
 * other action leaves the value unchanged. The flag is exposed read-only through screenState.
 */
package com.obvono.libraries.matomo.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class ScreenStateReceiver : BroadcastReceiver() {

    private val screenStateData = MutableLiveData<Boolean>()

    override fun onReceive(context: Context, intent: Intent) {
        if (Intent.ACTION_SCREEN_OFF == intent.action) {
            screenStateData.setValue(true)
        } else if (Intent.ACTION_SCREEN_ON == intent.action) {
            screenStateData.setValue(false)
        }
    }

    val screenState: LiveData<Boolean>
        get() = screenStateData
}
