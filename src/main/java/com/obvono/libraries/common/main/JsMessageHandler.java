package com.obvono.libraries.common.main;

import android.webkit.JavascriptInterface;

public interface JsMessageHandler {
    /**
     * Only postMessage is annotated, so handleMessage is not callable from page script.
     */
    @JavascriptInterface
    void postMessage(String arg1);

    void handleMessage(String arg1);
}
