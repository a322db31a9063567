/*
 * Page script can call postMessage, passing one string, because the method carries the
 * JavascriptInterface annotation.
 */
package com.obvono.libraries.common.main;

import android.webkit.JavascriptInterface;

public interface JsBridge {
    @JavascriptInterface
    void postMessage(String message);
}
