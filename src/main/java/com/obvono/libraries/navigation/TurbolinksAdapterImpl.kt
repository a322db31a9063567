/*
 * Implements NavigationController as a set of LiveData streams: callers push events in through the
 * setters and request methods, and observers read them back through the matching getters. Events
 * are wrapped in ConsumableValue, except pattern updates, which are posted bare. Methods that
 * assign value must run on the main thread. Methods using postValue may run on any thread;
 * delivery happens later on the main thread, and several posts made before delivery keep only the
 * last one.
 */
package com.obvono.libraries.navigation

import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obvono.libraries.components.livedata.ConsumableValue
import com.obvono.libraries.navigation.model.PatternsUpdate
import com.obvono.libraries.navigation.model.Visit
import java.net.URL

class TurbolinksAdapterImpl: NavigationController {

    /**
     * Holds the resolved location of the last visit that got past the filter in requestVisit; only
     * a repeated root visit is compared against it.
     */
    private var lastUrl: String? = null

    private val visitLiveData = MutableLiveData<ConsumableValue<Visit>>()
    private val titleLiveData = MutableLiveData<ConsumableValue<String>>()
    private val patternsLiveData = MutableLiveData<PatternsUpdate>()
    private val lock = Any()
    private val reloadSignal = MutableLiveData<ConsumableValue<Unit>>()
    private val backEnabledLiveData = MutableLiveData<ConsumableValue<Boolean>>()
    private val menuButtonLiveData = MutableLiveData<ConsumableValue<Boolean>>()
    private val scriptLiveData = MutableLiveData<ConsumableValue<String>>()
    private val evalLiveData = MutableLiveData<ConsumableValue<String>>()

    override fun getPatternsUpdates(): LiveData<PatternsUpdate> = patternsLiveData

    override fun getTitle(): LiveData<ConsumableValue<String>> = titleLiveData

    override fun getWebViewScripts(): LiveData<ConsumableValue<String>> = evalLiveData

    override fun getScripts(): LiveData<ConsumableValue<String>> = scriptLiveData

    override fun getBackEnabled(): LiveData<ConsumableValue<Boolean>> = backEnabledLiveData

    /**
     * Builds one call expression and sends it to both script streams; for example, method "visit"
     * and param "abc" give TurbolinksAdapter.visit("abc").
     */
    override fun callAdapter(method: String, param: String, originUrl: String) {
        scriptLiveData.value = ConsumableValue("TurbolinksAdapter.$method(\"$param\")")
        evalLiveData.value = ConsumableValue("TurbolinksAdapter.$method(\"$param\")")
    }

    override fun reload() {
        reloadSignal.value = ConsumableValue(Unit)
    }

    override fun requestVisit(visit: Visit) {
        synchronized(lock) {
            // A visit is dropped only when its resolved location has path "/" and equals lastUrl.
            // Two root visits in a row therefore post once, while repeated visits to any other
            // path all post.
            if (URL(visit.getResolvedLocation()).path == "/" && lastUrl == visit.getResolvedLocation()) return
        }
        lastUrl = visit.getResolvedLocation()
        visitLiveData.postValue(ConsumableValue(visit))
    }


    override fun getReloadRequests(): LiveData<ConsumableValue<Unit>> = reloadSignal

    override fun setBackEnabled(value: Boolean) {
        backEnabledLiveData.value = ConsumableValue(value)
    }

    override fun applyPatternsUpdate(patterns: PatternsUpdate) {
        patternsLiveData.postValue(patterns)
    }

    override fun setTitle(title: String) {
        // Titles matching Patterns.WEB_URL are ignored, and a title equal to the peekContent of
        // the current value is not posted again.
        if (!Patterns.WEB_URL.matcher(title).matches()) {
            if (titleLiveData.value?.peekContent() != title) {
                titleLiveData.postValue(ConsumableValue(title))
            }
        }
    }

    override fun getVisitRequests(): LiveData<ConsumableValue<Visit>> = visitLiveData

    override fun setMenuButtonVisible(isVisible: Boolean) {
        menuButtonLiveData.postValue(ConsumableValue(isVisible))
    }

    override fun getMenuButtonVisible(): LiveData<ConsumableValue<Boolean>> = menuButtonLiveData
}
