package com.obvono.libraries.common.main;

import android.webkit.JavascriptInterface;

public interface JsMessageHandler {
    /**
     * Only postMessage is annotated, so setLocation is not callable from page script.
     */
    @JavascriptInterface
    void postMessage(String message);

    void setLocation(String url);
}
