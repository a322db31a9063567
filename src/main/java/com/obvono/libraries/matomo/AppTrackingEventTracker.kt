/*
 * Sends Matomo analytics events about app launch, foreground and background changes, orientation,
 * connectivity, volume keys, login, session length and video consultation actions. Construction
 * registers the object as a process lifecycle observer and subscribes it to orientation and
 * connectivity LiveData, so those events are sent from creation on without further calls. Most
 * events go through a MatomoEventSender that dispatches at once and retries on exceptions, and
 * many of them append the name last stored by setCurrentScreen. Session time is measured from
 * startSessionTimer to accumulateSessionTime and summed in DevSettingsStorage across intervals;
 * trackSessionTime reports that sum and then resets it.
 */
package com.obvono.libraries.matomo

import android.view.KeyEvent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.obvono.features.devsettings.localstorage.DevSettingsStorage
import com.obvono.libraries.logging.LogFilter
import com.obvono.libraries.matomo.enums.AppLifecycleState
import com.obvono.libraries.matomo.enums.ScreenOrientation
import com.obvono.libraries.matomo.services.AppMetricsService
import com.obvono.libraries.network.NetworkConnectivity

class AppTrackingEventTracker(
    private val tracker: org.matomo.sdk.Tracker,
    private val appMetricsService: AppMetricsService,
    private val devSettingsStorage: DevSettingsStorage,
    networkService: NetworkConnectivity,
    private val log: LogFilter
) : DefaultLifecycleObserver, MatomoService {

    /**
     * Null means no timer is running. startSessionTimer sets it and accumulateSessionTime clears
     * it, so a second accumulate without a new start adds nothing.
     */
    private var sessionStartMillis: Long? = null
    /**
     * This stays empty until setCurrentScreen is called, so earlier events end with a bare "on ".
     */
    private var currentScreen: String = ""
    private val sessionEventSender = MatomoEventSender(tracker)
    /**
     * It starts as FOREGROUND so the first onStart after construction is silent; onStart and
     * onStop send only on a real change of state.
     */
    private var lifecycleState = AppLifecycleState.FOREGROUND

    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        // Both observers use the process lifecycle owner, so LiveData delivers values only while
        // the app is started and hands over the latest unseen value when the app becomes active
        // again.
        appMetricsService.orientationState
            .observe(ProcessLifecycleOwner.get()) { orientationEvent ->
                when (orientationEvent) {
                    ScreenOrientation.UNKNOWN -> {
                        log.info("MATOMO: ORIENTATION UNKNOWN")
                        sessionEventSender.trackEvent(
                            "Device", "did rotate on (UNKNOWN) $currentScreen")
                    }
                    ScreenOrientation.PORTRAIT -> {
                        log.info("MATOMO: ORIENTATION PORTRAIT")
                        sessionEventSender.trackEvent(
                            "Device", "did rotate on (PORTRAIT) $currentScreen")
                    }
                    ScreenOrientation.LANDSCAPE -> {
                        log.info("MATOMO: ORIENTATION LANDSCAPE")
                        sessionEventSender.trackEvent(
                            "Device", "did rotate on (LANDSCAPE) $currentScreen")
                    }
                    // A null value sends nothing, and the connectivity observer below does the
                    // same.
                    null -> {
                    }
                }
            }
        networkService.isConnected()
            .observe(ProcessLifecycleOwner.get()) { networkEvent ->
                when (networkEvent) {
                    true -> {
                        log.info("MATOMO: NETWORK CONNECTED")
                        sessionEventSender.trackEvent("App", "networked connected")
                    }
                    false -> {
                        log.info("MATOMO: NETWORK DISCONNECTED")
                        sessionEventSender.trackEvent("App", "networked disconnected")
                    }
                    null -> {
                    }
                }
            }
    }

    /**
     * Reads six device and app metrics and attaches them as Matomo custom dimensions 1 to 6 on a
     * single AppLaunch event. It uses TrackHelper directly instead of MatomoEventSender, so an
     * exception here reaches the caller and is not retried.
     */
    override fun trackAppLaunch() {
        val app = appMetricsService.appVersion
        val device = appMetricsService.deviceModel
        val os = appMetricsService.osVersion
        val network = appMetricsService.networkType
        val storage = appMetricsService.storageSummary
        val cpu = appMetricsService.cpuInfo

        org.matomo.sdk.extra.TrackHelper.track()
            .dimension(1, app)
            .dimension(2, device)
            .dimension(3, os)
            .dimension(4, network)
            .dimension(5, storage)
            .dimension(6, cpu)
            .event("App", "AppLaunch")
            .with(tracker)
        tracker.dispatch()
    }

    override fun trackLogin() {
        log.info("MATOMO: LOGGED IN")
        sessionEventSender.trackEvent("User", "Login")
    }

    override fun trackLogout() {
        log.info("MATOMO: LOGGED OUT")
        sessionEventSender.trackEvent("User", "Logout")
    }

    override fun trackScreenOn() {
        log.info("MATOMO: SCREEN ON")
        sessionEventSender.trackEvent("App", "userDidScreenOn on $currentScreen")
    }

    override fun trackScreenOff() {
        log.info("MATOMO: SCREEN OFF")
        sessionEventSender.trackEvent("App", "userDidScreenOff on $currentScreen")
    }

    override fun trackKeyPress(keyCode: Int, event: KeyEvent?) {
        // A null event is ignored for every key, including mute.
        if (event == null) return
        // Volume keys count only on the first down event, not on key repeats
        when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                // For example, holding the key produces repeat ACTION_DOWN events whose eventTime
                // is later than downTime, so only the initial press is tracked.
                if (event.action == KeyEvent.ACTION_DOWN && event.eventTime == event.downTime) {
                    log.info("MATOMO: BUTTON CLICK VOLUME DOWN")
                    sessionEventSender.trackEvent("Device", "userDidClickVolumeDownButton on $currentScreen")
                }
            }
            KeyEvent.KEYCODE_VOLUME_UP -> {
                if (event.action == KeyEvent.ACTION_DOWN && event.eventTime == event.downTime) {
                    log.info("MATOMO: BUTTON CLICK VOLUME UP")
                    sessionEventSender.trackEvent("Device", "userDidClickVolumeUpButton on $currentScreen")
                }
            }
            KeyEvent.KEYCODE_VOLUME_MUTE -> {
                log.info("MATOMO: BUTTON CLICK VOLUME MUTE")
                sessionEventSender.trackEvent("Device", "userDidClickMuteButton on $currentScreen")
            }
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        if (lifecycleState != AppLifecycleState.FOREGROUND) {
            lifecycleState = AppLifecycleState.FOREGROUND
            log.info("MATOMO: APP LIFECYCLE FOREGROUND")
            sessionEventSender.trackEvent("App", "userDidGoToForeground on $currentScreen")
        }
    }

    /**
     * ProcessLifecycleOwner reports stop only after the last activity stops, so moving between the
     * app's own screens does not count as going to the background.
     */
    override fun onStop(owner: LifecycleOwner) {
        if (lifecycleState != AppLifecycleState.BACKGROUND) {
            lifecycleState = AppLifecycleState.BACKGROUND
            log.info("MATOMO: APP LIFECYCLE BACKGROUND")
            sessionEventSender.trackEvent("App", "userDidGoToBackground on $currentScreen")
        }
    }

    /**
     * Only stores the name for later events to read; the change itself sends no event.
     */
    override fun setCurrentScreen(currentScreen: String) {
        log.info("MATOMO: Current Screen $currentScreen")
        this.currentScreen = currentScreen
    }

    override fun startSessionTimer() {
        // Overwrites any running start, so calling this twice before accumulateSessionTime drops
        // the first interval.
        sessionStartMillis = System.currentTimeMillis()
    }

    override fun accumulateSessionTime() {
        // For example, a start at 10_000 and a call at 70_000 add 60_000 ms to the stored total.
        // Clearing the start afterwards keeps the same interval from being added twice.
        sessionStartMillis?.let { startTime ->
            val elapsed = System.currentTimeMillis() - startTime
            val newTotal = devSettingsStorage.getSessionTime() + elapsed
            devSettingsStorage.setSessionTime(newTotal)
            sessionStartMillis = null
        }
    }

    override fun trackSessionTime() {
        val accumulatedMillis = devSettingsStorage.getSessionTime()
        // A zero total, such as right after a previous report, sends nothing.
        if (accumulatedMillis > 0) {
            log.info("MATOMO: SESSION TIME $accumulatedMillis")
            sessionEventSender.trackEvent("App", "User Spent time in App ${formatDuration(accumulatedMillis)}")
            // The reset runs as soon as trackEvent returns. MatomoEventSender catches send
            // failures and retries later, so the stored time is cleared whether or not the first
            // send worked.
            devSettingsStorage.setSessionTime(0L)
        }
    }

    /**
     * For example, 3_725_000 ms gives 1 Hrs, 2 Mins, 5 Secs. Hours are not wrapped, so 90_000_000
     * ms shows 25 Hrs.
     */
    private fun formatDuration(millis: Long): String {
        val seconds = (millis / 1000) % 60
        val minutes = (millis / (1000 * 60)) % 60
        val hours = (millis / (1000 * 60 * 60))
        return "$hours Hrs, $minutes Mins, $seconds Secs"
    }

    override fun trackRootedDevice(isRooted: Boolean) {
        log.info("MATOMO: rooted device: $isRooted")
        // Like trackAppLaunch, this is built with TrackHelper and dispatched directly, so it has
        // no retry.
        org.matomo.sdk.extra.TrackHelper.track().event("App", "isRootedDevicee  $isRooted").with(tracker)
        tracker.dispatch()
    }

    /**
     * The VC methods below send fixed category and action pairs and never append the current
     * screen.
     */
    override fun trackRoomMenuOpen() {
        log.info("MATOMO: VC ROOM APP MENU")
        sessionEventSender.trackEvent("VC", "Video Consultation via app menu")
    }

    override fun trackDeeplinkOpen() {
        log.info("MATOMO: VC ROOM DEEPLINK")
        sessionEventSender.trackEvent("VC", "Video Consultation via deeplink")
    }

    override fun trackTorchToggle() {
        log.info("MATOMO: VC toggle torch")
        sessionEventSender.trackEvent("VC", "Toggle Torch")
    }

    override fun trackCameraToggle() {
        log.info("MATOMO: VC toggle camera")
        sessionEventSender.trackEvent("VC", "Toggle Camera")
    }

    override fun trackLinkExpired() {
        log.info("MATOMO: VC Link Expired Alert")
        sessionEventSender.trackEvent("VC", "Link Expired Alert")
    }

    override fun trackOtherExpired() {
        log.info("MATOMO: VC Other Expired Alert")
        sessionEventSender.trackEvent("VC", "Other Expired Alert")
    }

    override fun trackCloseButton() {
        log.info("MATOMO: VC Close Button")
        sessionEventSender.trackEvent("VC", "Close Button")
    }

    override fun trackCloseYes() {
        log.info("MATOMO: VC Close Button - YES")
        sessionEventSender.trackEvent("VC", "Close Button - YES")
    }

    override fun trackCloseNo() {
        log.info("MATOMO: VC Close Button - NO")
        sessionEventSender.trackEvent("VC", "Close Button - NO")
    }

    companion object
}
