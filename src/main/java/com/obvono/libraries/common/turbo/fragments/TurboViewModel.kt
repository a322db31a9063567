/*
 * View model for the Turbo web screens that gathers the calls they need onto one object: consent
 * storage and its live data, the session cookie and login state, deeplink resolution, the
 * navigation title and visits, dev-setting writes and Matomo screen tracking. Nearly every method
 * forwards straight to one injected service. The exceptions are saveDevSettings, which makes three
 * writes, and the session getters, which turn null into an empty string. Login-state and consent
 * live data are fetched once when the model is built, and the same instances are returned
 * afterwards.
 */
package com.obvono.libraries.common.turbo.fragments

import androidx.lifecycle.ViewModel
import com.obvono.features.devsettings.localstorage.ConsentStorage
import com.obvono.features.devsettings.localstorage.DevSettingsStorage
import com.obvono.libraries.deeplinking.DeeplinkHandler
import com.obvono.libraries.matomo.MatomoService
import com.obvono.libraries.navigation.NavigationController
import com.obvono.libraries.navigation.model.PatternsUpdate
import com.obvono.libraries.navigation.model.Visit
import com.obvono.libraries.session.LoginState
import com.obvono.libraries.session.SessionManager
import com.obvono.libraries.session.model.UserSession
import java.net.URL

class TurboViewModel(
    private val sessionService: SessionManager,
    private val navigationService: NavigationController,
    private val consentStorage: ConsentStorage,
    private val devSettingsStorage: DevSettingsStorage,
    private val deeplinkService: DeeplinkHandler,
    private val matomoService: MatomoService
) : ViewModel() {

    private val sessionLiveData = sessionService.getLoginStateLiveData()
    private val consentLiveData = consentStorage.getConsentLiveData()
    /**
     * Returns the same object as consentLiveData, which was read once at construction.
     */
    val consentChangeLiveData get() = consentLiveData;

    fun isDeeplinkForHostedApp() = deeplinkService.isForHostedApp()

    fun getConsentUrl(): String? = consentStorage.getConsentUrl()
    fun isConsentGiven() = consentStorage.hasConsent()
    fun clearConsent() = consentStorage.clearConsent()
    fun updateConsent(value: String?) = consentStorage.updateConsent(value)
    fun recordConsentEvent(event: String) = consentStorage.recordEvent(event)
    fun setConsentUrl(url: String?) = consentStorage.setConsentUrl(url)

    fun shouldNotifyToLogin() = deeplinkService.shouldNotifyToLogin()

    fun updateTitle(title: String) = navigationService.setTitle(title)
    fun recordVisit(visit: Visit) = navigationService.requestVisit(visit)

    /**
     * Returns "" when no cookie id is set, so callers always get a non-null String; check for
     * emptiness to tell that case apart.
     */
    fun getSessionId() = sessionService.session.cookieId ?: ""
    fun getSessionValue() = sessionService.session.cookieValue ?: ""
    fun getSessionLiveData() = sessionLiveData
    fun setSession(session: String) = sessionService.setSessionToken(session)
    fun setSessionState(sessionState: LoginState) = sessionService.setLoginState(sessionState)
    fun setUserSession(userSession: UserSession) = sessionService.setSession(userSession)
    /**
     * Returns null whenever DeeplinkHandler.buildUrl gives no URL for location.
     */
    fun resolveDeeplink(location: String): URL? = deeplinkService.buildUrl(location)

    /**
     * Writes the three values one after another; nulls are passed straight through, and
     * DeeplinkHandler has no part in this, so their meaning rests with DevSettingsStorage.
     */
    fun saveDevSettings(appDomain: String?, marketingDomain: String?, userId: String?) {
        devSettingsStorage.setAppDomain(appDomain)
        devSettingsStorage.setMarketingDomain(marketingDomain)
        devSettingsStorage.setUserId(userId)
    }

    fun applyPatternsUpdate(patternsUpdate: PatternsUpdate) = navigationService.applyPatternsUpdate(patternsUpdate)

    fun trackPageView(location: String) {
        matomoService.setCurrentScreen(location)
    }
}
