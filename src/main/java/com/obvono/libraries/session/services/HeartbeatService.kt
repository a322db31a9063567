package com.obvono.libraries.session.services

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import com.obvono.libraries.components.livedata.ConsumableValue
import com.obvono.libraries.logging.LogFilter
import com.obvono.libraries.session.apis.SessionApiClient
import com.obvono.libraries.session.localstorage.LocalStorage
import com.obvono.libraries.session.model.UserSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.selects.onTimeout
import kotlinx.coroutines.selects.select

/***
 *** Keeps the session alive by periodically sending the user cookie to the
 *** server to check that the user session is still active.
 ***/
class HeartbeatService(
    private val log: LogFilter,
    private val sessionStorage: LocalStorage,
    private val sessionCheck: SessionApiClient,
    private val externalScope: CoroutineScope
) : SessionHeartbeat {

    private var heartbeatJob: Job? = null

    private val authStateMutable = MutableLiveData<ConsumableValue<Unit>>()
    private val authState: LiveData<ConsumableValue<Unit>> get() = authStateMutable

    private val refreshStateMutable = MutableLiveData<ConsumableValue<Unit>?>()
    private val refreshState: LiveData<ConsumableValue<Unit>?> get() = refreshStateMutable

    //Start paused so no check is sent before the first resume
    private var paused = true

    // Conflated: keeps at most one pending resume signal
    private val refreshChannel = Channel<Unit>(Channel.CONFLATED)

    private var authWatchJob: Job? = null

    companion object {
        const val refreshDelay: Long = 1000 * 60 //1 minute
        const val initialRefreshDelay: Long = 1000 * 10 //10 seconds

    }

    init {

        log.verbose("HEARTBEAT SERVICE:: Initialise")

        // stop() only cancels heartbeatJob, so this watch keeps running after the heartbeat stops.
        authWatchJob = externalScope.launch {
            sessionCheck.authenticated.asFlow().collect {newValue->
                log.verbose("HEARTBEAT SERVICE:: authenticated $newValue")
                if (!newValue) {
                    // LiveData.setValue must run on the main thread, so externalScope needs a main
                    // dispatcher.
                    authStateMutable.value = ConsumableValue(Unit)
                    stop()
                }
            }
        }

    }

    private fun sendSessionCheck() {

        refreshStateMutable.value = ConsumableValue(Unit)

        sessionCheck.checkSession(
            UserSession(
                sessionStorage.getCookieId(),
                sessionStorage.getCookieValue()
            )
        )
    }

    override fun getExpiry(): LiveData<ConsumableValue<Unit>> {
        return authState
    }

    override fun getChecks(): LiveData<ConsumableValue<Unit>?> {
        return refreshState
    }

    override fun pause(){
        log.verbose("HEARTBEAT SERVICE:: paused")
        // The loop keeps ticking while paused but sends nothing.
        paused = true
    }

    /***
     *** Resume forces a check to keep the session alive.
     ***/
    override fun resume(){
        log.verbose("HEARTBEAT SERVICE:: resumed")
        paused = false
        // trySend never suspends. If no loop is running, the signal waits in the channel until
        // start() drops it after the initial delay.
        refreshChannel.trySend(Unit)
    }

    override fun start() {
        log.verbose("HEARTBEAT SERVICE:: start")

        // Cancelling first means repeated start() calls never run two loops.
        heartbeatJob?.cancel()

        heartbeatJob = externalScope.launch {

            // With no resumes, checks come at 10 s, 70 s, 130 s after start.
            delay(initialRefreshDelay)

            if (!paused) sendSessionCheck()

            // Drop any resume signal that arrived during the initial delay
            refreshChannel.tryReceive().getOrNull()

            // Each select either receives or times out, so the 60 s wait restarts after every
            // resume.
            while(isActive) {
                select {
                    // Resume kicked in - fire immediately and reset the timer
                    refreshChannel.onReceive {
                        if (!paused) sendSessionCheck()
                    }
                    // 60s passed without a resume signal - fire and reset
                    onTimeout(refreshDelay) {
                        if (!paused) sendSessionCheck()
                    }
                }
            }
        }
    }

    override fun stop(){
        log.verbose("HEARTBEAT SERVICE:: stop")

        heartbeatJob?.cancel()
        heartbeatJob = null
    }
}
