package com.obvono.libraries.matomo;

/**
 * Only lifecycle commands and screen tracking are declared; none return a result.
 */
public interface TrackerControl {
    void startTracking();
    void stopTracking();
    void trackScreen(String screen);
    void dispatchEvents();
}
