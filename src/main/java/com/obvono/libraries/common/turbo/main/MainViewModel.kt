/*
 * Connects the main screen to its services. Most getters hand out LiveData taken once from the
 * navigation, session, menu, video and network services, and a few flags are copied from app
 * storage at construction. The init block subscribes forever to the connectivity, menu, login,
 * menu-button and script streams, and onCleared undoes each subscription through the removals
 * list. Every connectivity, menu or login change reruns updateCanProceed, which rereads those
 * sources and publishes one combined Boolean, while scripts are forwarded unchanged.
 */
package com.obvono.libraries.common.turbo.main

import android.net.Uri
import android.view.KeyEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.obvono.features.devsettings.localstorage.DevSettingsStorage
import com.obvono.libraries.common.menu.MenuRepository
import com.obvono.libraries.common.menu.model.Menu
import com.obvono.libraries.components.livedata.Resource
import com.obvono.libraries.model.OpenTokConfig
import com.obvono.libraries.navigation.model.PatternsUpdate
import com.obvono.libraries.session.LoginState
import com.obvono.libraries.common.storage.StorageSettings
import com.obvono.libraries.components.livedata.ConsumableValue
import com.obvono.libraries.deeplinking.DeeplinkHandler
import com.obvono.libraries.logging.LogFilter
import com.obvono.libraries.matomo.MatomoService
import com.obvono.libraries.matomo.TrackerControl
import com.obvono.libraries.navigation.NavigationController
import com.obvono.libraries.navigation.model.Visit
import com.obvono.libraries.network.NetworkConnectivity
import com.obvono.libraries.session.SessionManager
import com.obvono.libraries.session.localstorage.LocalStorage
import com.obvono.libraries.video.VideoCallController

/**
 * _videoService is a plain constructor parameter, not a property, so it can only be used during
 * initialization, here to fetch the call-state LiveData.
 */
class MainViewModel(
    private val _navigationService: NavigationController,
    private val _sessionService: SessionManager,
    private val _deeplinkService: DeeplinkHandler,
    private val _networkService: NetworkConnectivity,
    _videoService: VideoCallController,
    private val _menuService: MenuRepository,
    private val _matomoService: MatomoService,
    private val _customerMatomoService: TrackerControl,
    private val _appStorage: StorageSettings,
    private val _devSettingsStorage: DevSettingsStorage,
    private val _sessionStorage: LocalStorage,
    private val _log: LogFilter

) : ViewModel() {

    /**
     * Changed only through setLoginStackSize; nothing in this class checks its range.
     */
    private var loginStackSize = 2

    /**
     * Updated by onMenuButtonChanged from the navigation service's menu-button stream, and false
     * until that stream delivers a wrapper.
     */
    private var menuButtonVisible = false

    /**
     * Starts true and changes only through setActive.
     */
    private var active = true

    fun isActive(): Boolean {
        return active
    }

    fun getLogo(): Int? {
        return _appStorage.getLogo()
    }

    fun getRhsLogo(): Int? {
        return _appStorage.getRhsLogo()
    }

    /**
     * Read once at construction, whereas updateCanProceed asks storage again on every run, so the
     * two can disagree if the stored setting changes.
     */
    private val showMenu = _appStorage.isShowMenu()

    fun isShowMenu() = showMenu

    /**
     * Each LiveData is fetched once from its service, and its getter returns that same instance,
     * so all observers share one stream.
     */
    private val titleLive = _navigationService.getTitle()

    fun getTitleLive(): LiveData<ConsumableValue<String>> {
        return titleLive
    }

    private val patternsLive = _navigationService.getPatternsUpdates()

    fun getPatternsLive(): LiveData<PatternsUpdate> {
        return patternsLive
    }

    private val videoLive = _videoService.getCallState()

    fun getVideoLive(): LiveData<ConsumableValue<Resource<OpenTokConfig>>> {
        return videoLive
    }

    private val visitLive = _navigationService.getVisitRequests()

    fun getVisitLive(): LiveData<ConsumableValue<Visit>> {
        return visitLive
    }

    fun trackScreen(title: String) {
        _customerMatomoService.trackScreen(title)
    }

    fun trackMenuOpen() {
        _customerMatomoService.trackMenuOpen()
    }

    fun isLoggedIn(): Boolean {
        return _sessionService.isLoggedIn()
    }

    fun isAllowedUrl(url: String): Boolean {
        return _devSettingsStorage.isAllowedUrl(url)
    }

    fun dispatchKey(keyCode: Int, keyEvent: KeyEvent?) {
        _matomoService.trackKeyPress(keyCode, keyEvent)
    }

    fun logout() {
        // Ends the session on the server (SessionManager.logoutOnServer does that) before the local one.
        _sessionService.logoutOnServer()
        _sessionService.logout()
    }

    /**
     * Reports a pending deep link by asking the deeplink handler whether login is required.
     */
    fun isDeepLinkPending() = _deeplinkService.isLoginRequired()

    fun setSslPinningEnabled(value: Boolean) {
        _sessionStorage.setSslPinningEnabled(value)
    }

    fun setPublicKeyHash(publicKeyHash: String) {
        _sessionStorage.setPublicKeyHashes(publicKeyHash)
    }

    fun setActive(isActive: Boolean) {
        active = isActive
    }

    fun getLoginStackSize(): Int {
        return loginStackSize
    }

    private val loginLive = _sessionService.getLoginStateLiveData()

    fun getLoginLive(): LiveData<ConsumableValue<LoginState>> {
        return loginLive
    }

    /**
     * Checks whether the link represented by the given URL should be opened in an external browser app.
     *
     * @param url The URL
     * @return `true` if the link's host deviates from the host of the base URL or either host cannot be determined, and `false` otherwise
     */
    fun shouldOpenInExternalBrowser(url: String): Boolean {
        val baseUrl: String = _devSettingsStorage.getBaseUrl()
        val baseHost: String? = Uri.parse(baseUrl).authority
        val host: String? = Uri.parse(url).authority
        return if (baseHost == null || host == null) {
            _log.warning("MAIN VIEW MODEL:: Unable to determine if we should openInExternalBrowser, url='$url'")
            true
        } else !baseHost.equals(host, ignoreCase = true)
    }

    fun setLoginStackSize(position: Int) {
        loginStackSize = position
    }

    private val menuLive = _menuService.getMenuItems()

    fun getMenuLive(): LiveData<ConsumableValue<Menu>> {
        return menuLive
    }

    fun recordVisit(visit: Visit) {
        _navigationService.requestVisit(visit)
    }

    fun consumeDeepLinkFlag(): Boolean {
        // The flag is stored as a string, and only an exact "true" counts. Resetting it to "false"
        // right after reading makes it one-shot, so a second call returns false until the flag is
        // set again.
        val deepLinkFlag: Boolean = "true" == _deeplinkService.getVideoDeeplinkFlag()
        _deeplinkService.setVideoDeeplinkFlag("false")
        return deepLinkFlag
    }

    /**
     * Like showMenu, these values are read once at construction and never updated here.
     */
    private val alwaysHideMenu = _appStorage.isAlwaysHideMenu()

    private val flagSecureEnabled = _appStorage.isFlagSecureEnabled()

    fun isAlwaysHideMenu(): Boolean {
        return alwaysHideMenu
    }

    fun isFlagSecureEnabled(): Boolean {
        return flagSecureEnabled
    }

    private val backEnabledLive = _navigationService.getBackEnabled()

    fun getBackEnabledLive(): LiveData<ConsumableValue<Boolean>> {
        return backEnabledLive
    }

    private val sideMenuHiddenLive = _menuService.getSideMenuHidden()

    fun getSideMenuHiddenLive(): LiveData<ConsumableValue<Boolean>> {
        return sideMenuHiddenLive
    }

    private val scriptLive = MutableLiveData<ConsumableValue<String>?>()

    fun getScriptLive(): LiveData<ConsumableValue<String>?> {
        return scriptLive
    }

    private val reloadLive = _navigationService.getReloadRequests()

    private val connectivityLive = _networkService.isConnected()

    fun getConnectivityLive(): LiveData<Boolean> {
        return connectivityLive
    }

    private val sessionLive = _sessionService.getSessionCheckLiveData()

    fun getSessionLive(): LiveData<ConsumableValue<Unit>> {
        return sessionLive
    }

    fun getReloadLive(): LiveData<ConsumableValue<Unit>> {
        return reloadLive
    }

    /**
     * Written only by updateCanProceed, and it stays without a value until one of the observed
     * sources reports.
     */
    private val canProceedLive = MutableLiveData<ConsumableValue<Boolean>?>()

    /**
     * Exposes the mutable holder itself, so outside callers can also set values on it.
     */
    val getCanProceedLiveData: MutableLiveData<ConsumableValue<Boolean>?>
        get() = canProceedLive

    /** The services outlive this view model: onCleared removes what init observes. */
    private val removals = mutableListOf<() -> Unit>()

    /**
     * observeForever ties the observer to no lifecycle, so without the stored removal the service
     * would keep calling back into a cleared view model.
     */
    private fun <T> LiveData<T>.observeUntilCleared(observer: Observer<in T>) {
        observeForever(observer)
        removals += { removeObserver(observer) }
    }

    /**
     * This block must stay after the property initializers, because observeForever may call back
     * at once with a current value, and the callbacks write to canProceedLive and scriptLive.
     */
    init {
        // Callbacks may fire during registration, so updateCanProceed can run before all five
        // observers are attached; it reads each source directly and copes with that.
        _networkService.isConnected().observeUntilCleared { onConnectionChanged(it) }
        _menuService.getMenuItems().observeUntilCleared { onMenuChanged(it) }
        loginLive.observeUntilCleared { onLoginChanged(it) }
        _navigationService.getMenuButtonVisible().observeUntilCleared { onMenuButtonChanged(it) }
        _navigationService.getScripts().observeUntilCleared { forwardScript(it) }
    }

    override fun onCleared() {
        removals.forEach { it() }
    }

    private fun updateCanProceed() {
        // A source with no value yet counts as connected, so a missing first connectivity report
        // does not block proceeding.
        val networkReady = _networkService.isConnected().value ?: true

        val menuValue = _menuService.getMenuItems().value
        val menu = menuValue?.peekContent()
        val items = menu?.secondaryItems

        // Only a loaded menu without secondary items blocks proceeding
        val menuReady = (menuValue == null || menu == null || items?.isNotEmpty() ?: true)
        // The non-short-circuit `or` evaluates both isShowMenu and isLoggedIn every time. Proceeding
        // needs connectivity, a ready menu, and either ready storage or a signed-in user.
        val proceed = (networkReady && menuReady && ((_appStorage.isShowMenu() or _sessionService.isLoggedIn())))
        // setValue must run on the main thread, and the observer callbacks from init that call
        // this method are dispatched there.
        getCanProceedLiveData.setValue(ConsumableValue(proceed))
    }

    /**
     * The reported value is ignored because updateCanProceed rereads every source, so all three
     * handlers behave the same.
     */
    private fun onConnectionChanged(ready: Boolean?) {
        updateCanProceed()
    }

    private fun onMenuChanged(menu: ConsumableValue<Menu?>?) {
        updateCanProceed()
    }

    private fun onLoginChanged(obj: ConsumableValue<*>?) {
        updateCanProceed()
    }

    private fun onMenuButtonChanged(value: ConsumableValue<*>?) {
        // A null wrapper leaves menuButtonVisible unchanged; content that is null or not a Boolean makes
        // the cast throw.
        if (value != null) {
            menuButtonVisible = value.peekContent() as Boolean
        }
    }

    private fun forwardScript(script: ConsumableValue<String>?) {
        // Passes the wrapper through unchanged, null included, so consumers of scriptLive see
        // exactly what the navigation service emitted.
        scriptLive.setValue(script)
    }
}
