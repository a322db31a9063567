package com.obvono.libraries.common.splash;

/**
 * The user's choice in the WebView update dialog. Both receive the dialog instance.
 */
public interface SplashListener {
    void onUpdateChosen(WebViewUpdateDialog dialog);

    void onUpdateSkipped(WebViewUpdateDialog dialog);
}
