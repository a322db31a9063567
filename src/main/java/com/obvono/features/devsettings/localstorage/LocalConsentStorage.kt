/*
 * Reads and writes consent state as strings and one boolean in the persistent store under fixed
 * keys. Only updateConsent touches the LiveData, so the other setters never notify observers.
 */
package com.obvono.features.devsettings.localstorage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obvono.libraries.components.livedata.ConsumableValue
import com.obvono.libraries.localstorage.PersistentStore

/**
 * Keeps the consent in the persistent store. The consent value changes on the page's session
 * info, which may arrive on any thread, so it is posted.
 */
class LocalConsentStorage(private val store: PersistentStore) : ConsentStorage {

    private val consentLiveData = MutableLiveData<ConsumableValue<String>>()

    override fun getConsentLiveData(): LiveData<ConsumableValue<String>> = consentLiveData

    override fun getConsentUrl(): String? = store.getString(KEY_CONSENT_URL, null)

    /**
     * Any stored value other than the exact string "true" counts as no consent, and so does no
     * value at all.
     */
    override fun hasConsent(): Boolean = store.getString(KEY_CONSENT, null) == "true"

    /**
     * Removing the value makes the next updateConsent a first report, which posts nothing.
     */
    override fun clearConsent() = store.remove(KEY_CONSENT)

    /** Tells of a change only: the first report, or one after a clear, posts no event. */
    override fun updateConsent(value: String?) {
        val stored = store.getString(KEY_CONSENT, null)
        store.setString(KEY_CONSENT, value)
        // Example: stored "true" and new "false" posts "false", while stored "true" and new "true"
        // posts nothing. postValue delivers on the main thread, and several posts before delivery
        // leave only the last.
        if (stored != null && stored != value) consentLiveData.postValue(ConsumableValue(value))
    }

    override fun recordEvent(event: String) = store.setString(KEY_EVENT, event)

    override fun setConsentUrl(url: String?) = store.setString(KEY_CONSENT_URL, url)

    override fun clearConsentPrompt() = store.remove(KEY_CONSENT_URL)

    override fun markReviewed() = store.setBoolean(KEY_REVIEWED, true)

    override fun storeTag(tag: String) = store.setString(KEY_TAG, tag)

    /**
     * Copies the current global consent, possibly null, under a key ending with the user id; later
     * changes to the global value are not carried over.
     */
    override fun saveUserConsent(userId: String) =
        store.setString("$KEY_CONSENT.$userId", store.getString(KEY_CONSENT, null))

    companion object {
        private const val KEY_CONSENT = "consent.PERSONALISATION"
        private const val KEY_CONSENT_URL = "consent.URL"
        private const val KEY_EVENT = "consent.LAST_EVENT"
        private const val KEY_REVIEWED = "consent.REVIEWED"
        private const val KEY_TAG = "consent.LAST_TAG"
    }
}
