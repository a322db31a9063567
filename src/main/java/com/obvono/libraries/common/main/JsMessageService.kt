/*
 * Receives JSON messages that web-page JavaScript posts through a @JavascriptInterface bridge and
 * routes them by their "name" field to session, navigation, menu, consent, credential, video and
 * analytics services. Most branches parse the whole message into a model with
 * parseJsonAndDispatch, and a private handler then acts on the model's data. setLocation should be
 * called before visitProposed or FCM token registration happen, because both read baseUrl. Bridge
 * calls arrive on a WebView background thread, so LiveData observation and some navigation are
 * posted to the main looper, and the video throttle state is guarded by a lock.
 */
package com.obvono.libraries.common.main

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.lifecycle.Observer
import com.obvono.features.devsettings.localstorage.ConsentStorage
import com.obvono.features.devsettings.localstorage.DevSettingsStorage
import com.obvono.libraries.biometrics.localstorage.CredentialsStorage
import com.obvono.libraries.biometrics.model.CredentialsData
import com.obvono.libraries.common.extensions.parseJsonAndDispatch
import com.obvono.libraries.common.main.model.HitTag
import com.obvono.libraries.common.main.model.IsLoggedIn
import com.obvono.libraries.common.main.model.LoggedIn
import com.obvono.libraries.common.menu.MenuRepository
import com.obvono.libraries.common.menu.model.HideSideMenu
import com.obvono.libraries.common.menu.model.Menu
import com.obvono.libraries.common.utils.UrlUtils
import com.obvono.libraries.deeplinking.DeeplinkHandler
import com.obvono.libraries.features.FeatureFlag
import com.obvono.libraries.logging.LogFilter
import com.obvono.libraries.matomo.MatomoService
import com.obvono.libraries.matomo.TrackerControl
import com.obvono.libraries.messaging.TokenProvider
import com.obvono.libraries.model.OpenTokConfigData
import com.obvono.libraries.navigation.NavigationController
import com.obvono.libraries.navigation.model.PatternsUpdate
import com.obvono.libraries.navigation.model.Visit
import com.obvono.libraries.navigation.model.VisitRequest
import com.obvono.libraries.session.LoginState
import com.obvono.libraries.session.SessionManager
import com.obvono.libraries.video.VideoCallController
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import java.util.Calendar
import java.util.Date

class JsMessageService(
    private val context: Context,
    private val navigationService: NavigationController,
    private val sessionService: SessionManager,
    private val credentialsStorage: CredentialsStorage,
    private val devSettingsStorage: DevSettingsStorage,
    private val videoService: VideoCallController,
    private val menuService: MenuRepository,
    private val deeplinkService: DeeplinkHandler,
    private val log: LogFilter,
    private val matomoService: MatomoService,
    private val customerMatomoService: TrackerControl,
    private val messagingService: TokenProvider,
    private val consentStorage: ConsentStorage
) : JsMessageHandler, KoinComponent {


    /**
     * Holds the origin of the last URL given to setLocation and stays null until then. It is
     * injected as baseURL into visitProposed messages and is sent with FCM token registration.
     */
    private var baseUrl: String? = null

    override fun setLocation(url: String?) {
        baseUrl = UrlUtils.getOrigin(url)
    }

    @android.webkit.JavascriptInterface
    override fun postMessage(jsMessage: String?) {
        // A null message is logged as an error and dropped.
        if (jsMessage == null) {
            log.error("JS MESSAGE SERVICE:: postMessage:: json is null")
            return
        }
        try {
            // Text that is not valid JSON throws here and is caught at the end of the method.
            val json = JSONObject(jsMessage)
            val name = json.optString("name")
            // login attempts carry credentials, so only their name is logged
            if (name == "loginAttempt") {
                log.info("JS MESSAGE SERVICE:: postMessage:: $name")
            } else {
                log.info("JS MESSAGE SERVICE:: postMessage:: $jsMessage")
            }
            // The names listed first are acknowledged by logging only, with no further action.
            when (name) {
                "showInAppMessage",
                "registerFcmTokenForUserResponse",
                "updateCart",
                "openApp",
                "dismissModal",
                "hideCart",
                "onLogoutFailed" -> {
                    log.info("JS MESSAGE SERVICE:: postMessage:: $name")
                }

                "loginAttempt" -> {
                    parseJsonAndDispatch(CredentialsData::class.java, "JS MESSAGE SERVICE:: postMessage::", jsMessage) { credentialsData ->
                        handleLoginAttempt(credentialsData)
                    }
                }
                "isLoggedIn" -> {
                    parseJsonAndDispatch(IsLoggedIn::class.java, "JS MESSAGE SERVICE:: postMessage::", jsMessage) { isLoggedIn ->
                        handleIsLoggedIn(isLoggedIn)
                    }
                }
                "onLoginSuccessful" -> {
                    // Order of steps: mark the session as logged in, clear the consent prompt,
                    // request a token, attach the token observer on the main thread, store consent
                    // for the user ID, and finally track the login.
                    sessionService.setLoginState(LoginState.LOGGED_IN)
                    // clear consent prompt when user session becomes active
                    consentStorage.clearConsentPrompt()
                    // request the FCM token when logged in
                    messagingService.requestToken()
                    // observe for token when loggedin
                    Handler(Looper.getMainLooper()).post {
                        observeFcmToken()
                    }
                    parseJsonAndDispatch(LoggedIn::class.java, "JS MESSAGE SERVICE:: postMessage::", jsMessage) { loggedIn ->
                        handleLoggedIn(loggedIn)
                    }
                    customerMatomoService.trackLogin()
                }
                "onLogoutSuccessful" -> {
                    sessionService.setLoginState(LoginState.LOGGED_OUT)
                }
                "buildMenu" -> {
                    parseJsonAndDispatch(Menu::class.java, "JS MESSAGE SERVICE:: postMessage::", jsMessage) {
                        handleBuildMenu(it)
                    }
                }
                "visitProposed" -> {
                    // patch in the base url where we are now...
                    val visitProposedPatched = JSONObject(jsMessage).put(
                        "data", JSONObject(jsMessage).getJSONObject("data").put("baseURL", baseUrl)
                    )
                    // The "data" object gets a baseURL key set from baseUrl. org.json removes the
                    // key when the value is null. A message without "data" throws and is logged by
                    // the outer catch.
                    parseJsonAndDispatch(VisitRequest::class.java, "JS MESSAGE SERVICE:: postMessage::", visitProposedPatched.toString()) {
                        handleVisitRequest(it)
                    }
                }
                "hideBackButton" -> {
                    parseJsonAndDispatch(HideSideMenu::class.java, "JS MESSAGE SERVICE:: postMessage::", jsMessage) {
                        handleHideSideMenu(it)
                    }
                }
                "openVideoConsultationRoom" -> {
                    // Safeguard so that the video call is not launched twice within a second;
                    // every request inside that window extends it.
                    synchronized(lock) {
                        // lastVideoRequestTime holds a deadline, not a timestamp. For example, a
                        // request at t=0 sets the deadline to 1000. A request at t=600 is dropped
                        // and moves the deadline to 1600. A request at t=1700 goes through.
                        val currentTime = Calendar.getInstance()
                        val lastTime = lastVideoRequestTime
                        if (lastTime != null && lastTime.after(currentTime.time)) {
                            currentTime.add(Calendar.MILLISECOND, PRESS_THROTTLE_MS)
                            lastVideoRequestTime = currentTime.time
                            // This return leaves postMessage entirely, so a throttled request does
                            // nothing further.
                            return
                        }
                        currentTime.add(Calendar.MILLISECOND, PRESS_THROTTLE_MS)
                        lastVideoRequestTime = currentTime.time
                    }
                    // Parsing happens after the lock is released. A request counts toward the
                    // throttle even if its parse later fails.
                    parseJsonAndDispatch(OpenTokConfigData::class.java, "JS MESSAGE SERVICE:: postMessage::", jsMessage) {
                        handleOpenTokConfig(it)
                    }
                }
                "hitTag" -> {
                    parseJsonAndDispatch(HitTag::class.java, "JS MESSAGE SERVICE:: postMessage::", jsMessage) {
                        handleHitTag(it)
                    }
                }
                "hitMatomoTag" -> {
                }
                "returnToDashboard" -> {
                    Handler(Looper.getMainLooper()).post {
                        returnToDashboard()
                    }
                }

                "tracking" -> {
                    // Only the values "enabled" and "declined" record an event. A missing or other
                    // result records nothing, but the review is still marked and navigation still
                    // resets.
                    json.takeIf { it.has("result") }?.getString("result")?.let { result ->
                        when (result) {
                            "enabled" ->
                                consentStorage.recordEvent("Sounds Good on tracking consent review screen clicked")
                            "declined" ->
                                consentStorage.recordEvent("Disable on tracking consent review screen clicked")
                        }
                    }
                    consentStorage.markReviewed()
                    Handler(Looper.getMainLooper()).post {
                        resetToRoot()
                    }
                }
                else -> {
                    // Unknown names are logged and ignored.
                    log.info("JS MESSAGE SERVICE:: postMessage:: Unhandled jsMessage: $name")
                }
            }
        } catch (e: Exception) {
            // Any failure inside a branch lands here, and the full raw message is logged.
            log.error("JS MESSAGE SERVICE:: postMessage:: error $jsMessage ${e.message}")
        }
    }

    /**
     * Handles the 'isLoggedIn' message from the web app.
     */
    private fun handleIsLoggedIn(isLoggedIn: IsLoggedIn) {
        val isLoggedInString = isLoggedIn.data.result
        // parseBoolean is true only for "true" in any letter case. A null or any other value sets
        // the session to logged out.
        if (java.lang.Boolean.parseBoolean(isLoggedInString)) {
            sessionService.setLoginState(LoginState.LOGGED_IN)
        } else {
            sessionService.setLoginState(LoginState.LOGGED_OUT)
        }
    }

    /**
     * Handles the 'buildMenu' message from the web app.
     */
    private fun handleBuildMenu(menu: Menu) {
        // The menu is stored before its dynamic domains are derived. When getDynamicDomains
        // returns null, no patterns are saved or pushed. Otherwise they are persisted and sent to
        // navigation under the DYNAMIC_DOMAIN_PATTERNS key.
        menuService.setMenu(menu)
        val patterns = menuService.getDynamicDomains(menu)
        patterns?.let {
            devSettingsStorage.saveDynamicPatterns(it)
            navigationService.applyPatternsUpdate(
                PatternsUpdate(
                    "DYNAMIC_DOMAIN_PATTERNS",
                    it
                )
            )
        }
    }

    /**
     * Handles the 'hitTag' message from the web app.
     */
    private fun handleHitTag(hitTag: HitTag) {
        consentStorage.storeTag(hitTag.data.title)
    }

    /**
     * Handles the 'returnToDashboard' message from the web app.
     */
    private fun returnToDashboard() {
        // This requests the same root reset as resetToRoot: path "/" with action "resetRoot".
        navigationService.requestVisit(Visit("/", "resetRoot"))
    }

    private fun resetToRoot() {
        navigationService.requestVisit(Visit("/", "resetRoot"))
    }

    private fun logDeviceId(token: String) {
        // ANDROID_ID is read only to be logged.
        val deviceId: String? = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        log.info("Device ID: $deviceId")
        log.info("Calling turbolinks adapter registerFcmTokenForUser")
        // The token is sent with baseUrl, or an empty string when no location is set. The reply
        // arrives as registerFcmTokenForUserResponse, which is only logged.
        navigationService.callAdapter("registerFcmTokenForUser", token, baseUrl.orEmpty())
    }

    /**
     * A single field instance is used so that removeObserver in observeFcmToken finds the same
     * object it added earlier.
     */
    private val fcmTokenObserver = Observer<String> { token ->
        logDeviceId(token)
    }

    private fun observeFcmToken() {
        // One observer across logins; adding it again hands the current token to this login.
        messagingService.getToken().removeObserver(fcmTokenObserver)
        messagingService.getToken().observeForever(fcmTokenObserver)
    }

    /**
     * Handles the 'onLoginSuccessful' message from the web app.
     */
    private fun handleLoggedIn(loggedIn: LoggedIn) {
        // When EXTREME_PUSH is off, the user ID is not stored.
        if (FeatureFlag.EXTREME_PUSH.isEnabled(context)) {
            consentStorage.saveUserConsent(loggedIn.data.userId)
        } else {
            log.info("Skip personalisation dialog")
        }
    }

    /**
     * Handles the 'loginAttempt' message from the web app.
     */
    private fun handleLoginAttempt(credentials: CredentialsData) {
        val credentialsData = credentials.data
        credentialsStorage.saveCredentials(credentialsData)
    }

    /**
     * Handles the 'visitProposed' message from the web app.
     */
    private fun handleVisitRequest(visit: VisitRequest) {
        navigationService.requestVisit(visit.data)
    }

    /**
     * Handles the 'openVideoConsultationRoom' message from the web app.
     */
    private fun handleOpenTokConfig(openTokConfigData: OpenTokConfigData) {
        // Any value other than "true", including null, is tracked as a room opened from the menu
        // rather than from a deeplink.
        if (deeplinkService.getVideoDeeplinkFlag() != "true") {
            matomoService.trackRoomMenuOpen()
        } else {
            matomoService.trackDeeplinkOpen()
        }
        videoService.initialize(openTokConfigData.data)
    }

    private fun handleHideSideMenu(hideSideMenu: HideSideMenu) {
        // The side menu is hidden unless result is exactly "false". For example, "true", "False"
        // and null all hide it.
        menuService.setSideMenuHidden(hideSideMenu.data.result != "false")
    }

    /**
     * Guards lastVideoRequestTime, because bridge calls can arrive on more than one thread.
     */
    private val lock = Any()
    /**
     * Null until the first video request. After that it holds the time before which further
     * requests are dropped.
     */
    private var lastVideoRequestTime: Date? = null

    companion object {
        /**
         * Milliseconds added to the request time to form the throttle deadline.
         */
        private const val PRESS_THROTTLE_MS = 1000
    }
}
