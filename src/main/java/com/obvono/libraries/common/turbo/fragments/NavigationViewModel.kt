/*
 * View model for a navigation screen that exposes the login state, menu-button visibility and
 * WebView scripts from SessionManager and NavigationController. It also passes title, menu-button
 * and visit requests on to the controller. Scripts are copied from the controller's live data into
 * a private MutableLiveData by an observer that is registered forever in init and removed in
 * onCleared.
 */
package com.obvono.libraries.common.turbo.fragments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.obvono.libraries.components.livedata.ConsumableValue
import com.obvono.libraries.navigation.NavigationController
import com.obvono.libraries.navigation.model.Visit
import com.obvono.libraries.session.SessionManager

class NavigationViewModel(
    private val sessionService: SessionManager,
    private val navigationService: NavigationController
) : ViewModel() {

    private val sessionLiveData = sessionService.getLoginStateLiveData()
    private val menuButtonLiveData = navigationService.getMenuButtonVisible()
    /**
     * This is the private mutable source. Callers only see it through getScriptLiveData, typed as
     * read-only LiveData.
     */
    private val scriptLiveData = MutableLiveData<ConsumableValue<String>>()

    /**
     * postValue lets the controller emit from any thread; if several scripts are posted before the
     * main thread runs, observers get only the last one.
     */
    private val scriptObserver = Observer<ConsumableValue<String>> { scriptLiveData.postValue(it) }

    init {
        // Forward every script to the exposed live data
        val liveData = navigationService.getWebViewScripts()
        liveData.observeForever(scriptObserver)
    }

    override fun onCleared() {
        // Removal works only if getWebViewScripts returns the same instance that init observed; if
        // not, scriptObserver stays registered and keeps a reference to this view model.
        navigationService.getWebViewScripts().removeObserver(scriptObserver)
    }

    fun setMenuButtonVisible(value: Boolean) = navigationService.setMenuButtonVisible(value)
    fun updateTitle(title: String) = navigationService.setTitle(title)
    fun recordVisit(visit: Visit) = navigationService.requestVisit(visit)

    fun getMenuButtonLiveData() = menuButtonLiveData
    fun getScriptLiveData(): LiveData<ConsumableValue<String>> = scriptLiveData
    fun getSessionToken() = sessionService.sessionToken
    fun getSessionLiveData() = sessionLiveData
}
