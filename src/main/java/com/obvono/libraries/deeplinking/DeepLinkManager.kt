/*
 * Holds one pending deep link and decides when it may be opened, using the session state and the
 * flags kept in DeeplinkStorage. setDeeplinkUrl records the link and, when login is needed but the
 * user is logged out, raises the login-pending flags. shouldNotifyToLogin reports that pending
 * login once, and buildUrl hands the link out when the session allows and then clears it.
 */
package com.obvono.libraries.deeplinking

import com.obvono.libraries.deeplinking.localstorage.DeeplinkStorage
import com.obvono.libraries.session.SessionManager
import org.koin.core.component.KoinComponent
import java.net.URL

class DeepLinkManager(
    private val sessionService: SessionManager,
    private val deepLinkingStorage: DeeplinkStorage
) : KoinComponent, DeeplinkHandler {

    override fun isLoginRequired(): Boolean = deepLinkingStorage.isLoginRequired()

    override fun isForHostedApp() = deepLinkingStorage.isForHostedApp()

    override fun shouldNotifyToLogin(): Boolean {
        // True only while logged out, with the notify flag set and a non-blank link stored; the
        // flag is then cleared, so later calls return false until setDeeplinkUrl raises it again.
        val stored = !sessionService.isLoggedIn() && deepLinkingStorage.isNotifyToLogin() &&
                !deepLinkingStorage.getLastLink().isNullOrBlank()
        if (stored) {
            deepLinkingStorage.setNotifyToLogin(false)
        }
        return stored
    }

    override fun buildUrl(location: String): URL? {
        // buildUrl never clears the waiting flag, so while it is set this returns null until the
        // session reports logged in.
        if (deepLinkingStorage.isWaitingForLogin() && !sessionService.isLoggedIn()) return null

        return deepLinkingStorage.getLastLink()?.let {
            deepLinkingStorage.setLoginRequired(false)
            deepLinkingStorage.setNotifyToLogin(false)
            // Clearing the link means a second call returns null; the flags are reset before URL
            // parses the string.
            deepLinkingStorage.setLastLink(null)
            URL(it)
        }
    }

    override fun setDeeplinkUrl(url: String, loginRequired: Boolean, isHostedApp: Boolean) {
        val storeForLogin = loginRequired && !sessionService.isLoggedIn()

        deepLinkingStorage.setLoginRequired(storeForLogin)
        deepLinkingStorage.setNotifyToLogin(storeForLogin)
        deepLinkingStorage.setWaitingForLogin(storeForLogin)
        deepLinkingStorage.setForHostedApp(isHostedApp)
        deepLinkingStorage.setLastLink(url)
    }

    override fun getVideoDeeplinkFlag(): String {
        return deepLinkingStorage.getVideoDeeplinkFlag()
    }

    override fun setVideoDeeplinkFlag(value: String) {
        deepLinkingStorage.setVideoDeeplinkFlag(value)
    }
}
