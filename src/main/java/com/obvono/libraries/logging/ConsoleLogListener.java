package com.obvono.libraries.logging;

import android.webkit.ConsoleMessage;

import androidx.annotation.NonNull;

/**
 * Callback interface for console log messages captured from the WebView.
 */
public interface ConsoleLogListener {

    /**
     * Called when a console log message is intercepted.
     *
     * @param consoleMessage The console message from the WebView
     */
    boolean onConsoleMessage(@NonNull ConsoleMessage consoleMessage);
}
