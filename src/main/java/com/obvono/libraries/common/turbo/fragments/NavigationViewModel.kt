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

    /**
     * Both are obtained once at construction, and their getters return these same instances.
     */
    private val sessionLiveData = sessionService.getErrorLiveData()
    private val navigationLiveData = navigationService.getBackState()
    /**
     * This is the private mutable source. Callers only see it through getMutableLiveData, typed as
     * read-only LiveData.
     */
    private val mutableLiveData = MutableLiveData<ConsumableValue<String>>()

    private val visitStateObserver = Observer<ConsumableValue<String>> { mutableLiveData.postValue(it) }

    init {
        // Forward every visit state change to the exposed live data
        val liveData = navigationService.getVisitState()
        liveData.observeForever(visitStateObserver)
    }

    override fun onCleared() {
        navigationService.getVisitState().removeObserver(visitStateObserver)
    }

    fun setNavigationBarVisible(value: Boolean) = navigationService.setVisible(value)
    fun updateTitle(title: String) = navigationService.setTitle(title)
    fun recordVisit(visit: Visit) = navigationService.trackVisit(visit)

    fun getNavigationLiveData() = navigationLiveData
    fun getMutableLiveData(): LiveData<ConsumableValue<String>> = mutableLiveData
    fun getSessionKey() = sessionService.userId
    fun getSessionLiveData() = sessionLiveData
}
