package com.obvono.libraries.navigation

import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obvono.libraries.components.livedata.ConsumableValue
import com.obvono.libraries.navigation.model.PatternsUpdate
import com.obvono.libraries.navigation.model.Visit
import java.net.URL

class TurbolinksAdapterImpl: NavigationController {

    private var lastUrl: String? = null

    private val visitLiveData = MutableLiveData<ConsumableValue<Visit>>()
    private val titleLiveData = MutableLiveData<ConsumableValue<String>>()
    private val patternsLiveData = MutableLiveData<PatternsUpdate>()
    private val lock = Any()
    private val reloadSignal = MutableLiveData<ConsumableValue<Unit>>()
    private val spinnerLiveData = MutableLiveData<ConsumableValue<Boolean>>()
    private val toolbarLiveData = MutableLiveData<ConsumableValue<Boolean>>()
    private val scriptLiveData = MutableLiveData<ConsumableValue<String>>()
    private val evalLiveData = MutableLiveData<ConsumableValue<String>>()

    override fun progressState(): LiveData<PatternsUpdate> = patternsLiveData

    override val title: LiveData<ConsumableValue<String>>
        get() = titleLiveData

    override fun visitState(): LiveData<ConsumableValue<String>> = evalLiveData

    override fun patternsState(): LiveData<ConsumableValue<String>> = scriptLiveData

    override fun errorState(): LiveData<ConsumableValue<Boolean>> = spinnerLiveData

    override fun navigate(method: String, param: String, originUrl: String) {
        scriptLiveData.value = ConsumableValue("TurbolinksAdapter.$method(\"$param\")")
        evalLiveData.value = ConsumableValue("TurbolinksAdapter.$method(\"$param\")")
    }

    override fun goBack() {
        reloadSignal.value = ConsumableValue(Unit)
    }

    override fun trackVisit(visit: Visit) {
        synchronized(lock) {
            if (URL(visit.getResolvedLocation()).path == "/" && lastUrl == visit.getResolvedLocation()) return
        }
        lastUrl = visit.getResolvedLocation()
        visitLiveData.value = ConsumableValue(visit)
    }


    override fun loadingState(): LiveData<ConsumableValue<Unit>> = reloadSignal

    override fun setLoading(value: Boolean) {
        spinnerLiveData.value = ConsumableValue(value)
    }

    override fun applyPatternsUpdate(patterns: PatternsUpdate) {
        patternsLiveData.value = patterns
    }

    override fun setTitle(title: String) {
        if (!Patterns.WEB_URL.matcher(title).matches()) {
            if (titleLiveData.value?.getContent() != title) {
                titleLiveData.value = ConsumableValue(title)
            }
        }
    }

    override fun navigationState(): LiveData<ConsumableValue<Visit>> = visitLiveData

    override fun setVisible(isVisible: Boolean) {
        toolbarLiveData.value = ConsumableValue(isVisible)
    }

    override fun backState(): LiveData<ConsumableValue<Boolean>> = toolbarLiveData
}
