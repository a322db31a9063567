/*
 * Sends Matomo navigation and login events through its own MatomoEventSender, but only while
 * ConsentStorage reports consent. Consent is read on each call rather than cached, and initialize
 * only logs.
 */
package com.obvono.libraries.matomo

import com.obvono.features.devsettings.localstorage.ConsentStorage
import com.obvono.libraries.logging.LogFilter

class MatomoConsentTracker(
    tracker: org.matomo.sdk.Tracker,
    private val consentStorage: ConsentStorage,
    private val log: LogFilter
) : TrackerControl {

    private val eventSender = MatomoEventSender(tracker)

    override fun trackLogin() {
        if (consentStorage.hasConsent()) {
            eventSender.trackEvent("Auth", "Login")
        }
    }

    override fun initialize() {
        log.info("CUSTOMER MATOMO: Initialised")
    }

    override fun trackMenuOpen() {
        if (consentStorage.hasConsent()) {
            eventSender.trackEvent("Nav menu", "Open")
        }
    }

    override fun trackScreen(title: String) {
        if (consentStorage.hasConsent()) {
            // The screen title becomes the event action, in the same Nav menu category that
            // trackMenuOpen uses.
            eventSender.trackEvent("Nav menu", title)
        }
    }

    companion object
}
