/*
 * Tracks the login state and the session cookie ids. Every login change passes through
 * setLoginState, which moves to the main thread, drops repeats, stores the new state, and then
 * starts or stops the heartbeat and reports analytics. The heartbeat's expiry stream forces the
 * logged-out state, and its checks are relayed to observers. The cookie ids and the token live in
 * LocalStorage.
 */
package com.obvono.libraries.session

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.webkit.CookieManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obvono.libraries.components.livedata.ConsumableValue
import com.obvono.libraries.features.FeatureFlag
import com.obvono.libraries.logging.LogFilter
import com.obvono.libraries.matomo.MatomoService
import com.obvono.libraries.session.apis.SessionApi
import com.obvono.libraries.session.apis.base.ApiCallback
import com.obvono.libraries.session.localstorage.LocalStorage
import com.obvono.libraries.session.model.UserSession
import com.obvono.libraries.session.services.SessionHeartbeat

class SessionManagerImpl(
    private val context: Context,
    private val log: LogFilter,
    private val matomoService: MatomoService,
    private val serverSideLogout: SessionApi,
    private val heartbeatService: SessionHeartbeat,
    private val sessionStorage: LocalStorage
) : SessionManager {

    /**
     * Starts LOGGED_OUT, so a first setLoginState(LOGGED_OUT) returns early.
     */
    private val sessionStateLiveData = MutableLiveData(ConsumableValue(LoginState.LOGGED_OUT))
    /**
     * Holds no value until the heartbeat first emits a check.
     */
    private val sessionCheckLiveData = MutableLiveData<ConsumableValue<Unit>>()

    init {
        // observeForever takes no lifecycle owner, so these observers stay attached for as long as
        // the heartbeat's LiveData exists. LiveData asserts the main thread here, so this class
        // must be constructed on it.
        heartbeatService.expiry.observeForever(::onSessionExpired)
        heartbeatService.checks.observeForever(::publishCheck)
    }

    private fun publishCheck(check: ConsumableValue<Unit>?) {
        // The value is assigned directly, which is allowed because LiveData delivers observer
        // callbacks on the main thread.
        sessionCheckLiveData.value = check
    }

    /**
     * Any value from the heartbeat expiry logs out, whatever it contains.
     */
    private fun onSessionExpired(expiry: ConsumableValue<Unit>) {
        setLoginState(LoginState.LOGGED_OUT)
    }

    override fun setSessionToken(session: String){
        sessionStorage.sessionToken = session
    }

    /**
     * Emits only what the heartbeat service reports on its checks stream.
     */
    override fun getSessionCheckLiveData(): LiveData<ConsumableValue<Unit>> = sessionCheckLiveData

    override fun getSessionToken(): String? = sessionStorage.sessionToken

    override fun getSession(): UserSession = UserSession(sessionStorage.cookieId, sessionStorage.cookieValue)

    /**
     * Does not change the login state. A caller that needs LOGGED_OUT must also call setLoginState
     * or logoutOnServer.
     */
    override fun logout() {
        sessionStorage.cookieId = null
        sessionStorage.cookieValue = null
        // Cookie clearing can throw when WebView is unavailable; the failure is logged and the
        // stored ids stay cleared.
        try {
            // With a null callback, removeAllCookies runs without notifying anyone; flush then
            // writes the cleared cookie store to disk.
            CookieManager.getInstance().removeAllCookies(null)
            CookieManager.getInstance().flush()
        } catch (ex: Exception) {
            log.error("Failed to clear WebView cookies - WebView missing: ${ex.message}")
        }
    }

    override fun logoutOnServer() {
        // With the flag on, the state changes only after the server reports success; a failure
        // leaves it unchanged.
        if (FeatureFlag.SERVER_SIDE_LOGOUT.isEnabled(context)) {
            serverSideLogout.logout(session, object : ApiCallback {
                override fun onComplete(success: Boolean) {
                    // The callback may arrive on a background thread; in that case setLoginState
                    // hands the change to the main thread.
                    if (success) {
                        setLoginState(LoginState.LOGGED_OUT)
                    }
                }
            })
        } else {
            setLoginState(LoginState.LOGGED_OUT)
        }
    }

    override fun setLoginState(sessionState: LoginState) {
        // The page's bridge calls arrive on a background thread; the state changes on the main one.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Example: a call from a bridge thread posts itself and returns. The reposted call
            // runs on the main thread, passes the repeat check and applies the state.
            Handler(Looper.getMainLooper()).post { setLoginState(sessionState) }
            return
        }
        // Repeats are ignored, so the heartbeat and analytics calls run once per actual change.
        if (sessionStateLiveData.value?.peekContent() == sessionState) return

        log.info("SESSION SERVICE:: loggedIn=$sessionState")
        // Stored before the side effects, so a nested call with the same state returns early.
        sessionStateLiveData.value = ConsumableValue(sessionState)

        // The heartbeat runs only while the flag is on; analytics are notified either way.
        when (sessionState) {
            LoginState.LOGGED_IN -> {
                if (FeatureFlag.SERVER_SIDE_LOGOUT.isEnabled(context)) {
                    // start and stop run only on a real state change, so this method never starts
                    // the heartbeat twice in a row.
                    heartbeatService.start()
                }
                matomoService.trackLogin()
            }
            LoginState.LOGGED_OUT -> {
                if (FeatureFlag.SERVER_SIDE_LOGOUT.isEnabled(context)) {
                    heartbeatService.stop()
                }
                matomoService.trackLogout()
            }
        }
    }

    /**
     * Emits every accepted login state change.
     */
    override fun getLoginStateLiveData(): LiveData<ConsumableValue<LoginState>> = sessionStateLiveData

    /**
     * Reads the latest stored state without consuming it. A state posted from a background thread
     * but not yet applied still reads as the old one.
     */
    override fun isLoggedIn(): Boolean = sessionStateLiveData.value?.peekContent() == LoginState.LOGGED_IN

    override fun setSession(userSession: UserSession) {
        // Unlike logout, this writes only the ids; the WebView cookies are left as they are and
        // just flushed.
        sessionStorage.cookieId = userSession.cookieId
        sessionStorage.cookieValue = userSession.cookieValue
        // Persist cookies immediately
        CookieManager.getInstance().flush()
    }
}
