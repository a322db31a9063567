/*
 * Contract to record a link with its login and hosted-app flags, read those flags back, and
 * resolve relative or full strings into URLs.
 */
package com.obvono.libraries.deeplinking;

import java.net.URL;

public interface DeeplinkHandler {

    boolean shouldNotifyToLogin();
    boolean isForHostedApp();
    boolean isLoginRequired();

    String getVideoDeeplinkFlag();

    URL buildUrl(String relativeOrFull);

    void setDeeplinkUrl(String url, boolean loginRequired, boolean isHostedApp);

    void setVideoDeeplinkFlag(String value);
}
