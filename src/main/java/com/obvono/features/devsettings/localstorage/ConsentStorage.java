/*
 * Declares the consent store: a LiveData stream of consent changes, the stored consent value and
 * review URL, and setters for what the consent screens record.
 */
package com.obvono.features.devsettings.localstorage;

import androidx.lifecycle.LiveData;

import com.obvono.libraries.components.livedata.ConsumableValue;

/**
 * The user's personalisation consent as the web app reports it, and what the consent screens did.
 */
public interface ConsentStorage {

    LiveData<ConsumableValue<String>> getConsentLiveData();

    /** The consent review URL. */
    String getConsentUrl();

    /** True while the web app reports the personalisation consent as given. */
    boolean hasConsent();

    void clearConsent();

    /**
     * LocalConsentStorage posts to the consent LiveData only when an earlier stored value differs
     * from this one.
     */
    void updateConsent(String value);

    void recordEvent(String event);

    void setConsentUrl(String url);

    void clearConsentPrompt();

    void markReviewed();

    void storeTag(String tag);

    void saveUserConsent(String userId);
}
