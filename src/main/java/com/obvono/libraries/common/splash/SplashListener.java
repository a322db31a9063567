package com.obvono.libraries.common.splash;

/**
 * Callbacks for the end of a check. Both receive the dialog instance.
 */
public interface SplashListener {
    void onCheckComplete(WebViewUpdateDialog arg1);

    void onCheckFailed(WebViewUpdateDialog arg1);
}
