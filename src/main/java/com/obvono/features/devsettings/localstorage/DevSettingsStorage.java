/*
 * Declares the dev-settings store: base and session URLs from the settings, three separate URL
 * checks, the domains and patterns that feed the trusted check, and a stored session time.
 */
package com.obvono.features.devsettings.localstorage;

import java.util.List;

/**
 * Where the web app lives, which URLs stay in the app, and the time the user spent in it.
 */
public interface DevSettingsStorage {

    /** The web app's base URL, ending with "/". */
    String getBaseUrl();

    /** The session endpoint: GET checks it, DELETE ends it. */
    String sessionUrl();

    String getRootPath();

    /** Menu links that load in the app. */
    boolean isAllowedUrl(String url);

    /** URLs listed in the settings as the app's own. */
    boolean isWhitelistedUrl(String url);

    /** URLs on the domains the web app reported (app, marketing) or the menu asked for. */
    boolean isTrustedUrl(String url);

    void setAppDomain(String domain);

    void setMarketingDomain(String domain);

    void setUserId(String userId);

    /**
     * These patterns join the app and marketing domains in isTrustedUrl, and each call replaces
     * the earlier list.
     */
    void saveDynamicPatterns(List<String> patterns);

    long getSessionTime();

    void setSessionTime(long millis);
}
