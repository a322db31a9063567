/*
 * Ties Matomo session timing to the lifecycle it observes. The timer starts on resume, and the
 * elapsed time is added on pause.
 */
package com.obvono.libraries.common

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.obvono.libraries.matomo.MatomoService
import org.koin.core.component.KoinComponent

class MatomoLifecycleObserver(private val matomoService: MatomoService) : DefaultLifecycleObserver, KoinComponent {

    /**
     * Runs when the owner reaches ON_CREATE, before any resume starts the timer.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        matomoService.trackSessionTime()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        matomoService.startSessionTimer()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        matomoService.accumulateSessionTime()
    }


}
