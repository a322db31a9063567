package com.obvono.libraries.logging;

/**
 * Four separate URL checks; nothing here links their results.
 */
public interface LogFilter {
    boolean isAllowedUrl(String url);
    boolean isBlockedUrl(String url);
    boolean isIgnoredUrl(String url);
    boolean isLoggableUrl(String url);
}
