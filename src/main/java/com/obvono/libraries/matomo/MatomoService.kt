/*
 * Declares one call per tracked event, plus session-time helpers that start a timer, accumulate
 * elapsed time and report it. SessionManagerImpl calls only trackLogin and trackLogout.
 */
package com.obvono.libraries.matomo

import android.view.KeyEvent

/**
 * The app's own analytics: launch, login state, screen and key events, session time and the video
 * room's events.
 */
interface MatomoService {
    fun trackAppLaunch()
    fun trackLogin()
    fun trackLogout()
    fun trackScreenOn()
    fun trackScreenOff()
    /**
     * The event may be null, so implementations must cope with a key code that has no KeyEvent.
     */
    fun trackKeyPress(keyCode: Int, event: KeyEvent?)
    fun setCurrentScreen(currentScreen: String)
    fun startSessionTimer()
    fun accumulateSessionTime()
    fun trackSessionTime()
    fun trackRootedDevice(isRooted: Boolean)
    fun trackRoomMenuOpen()
    fun trackDeeplinkOpen()
    fun trackTorchToggle()
    fun trackCameraToggle()
    fun trackLinkExpired()
    fun trackOtherExpired()
    fun trackCloseButton()
    fun trackCloseYes()
    fun trackCloseNo()
}
