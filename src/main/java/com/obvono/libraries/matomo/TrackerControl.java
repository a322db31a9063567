package com.obvono.libraries.matomo;

/**
 * The consent-gated tracker: its start, login, menu and screen events; none return a result.
 */
public interface TrackerControl {
    void trackLogin();
    void initialize();
    void trackScreen(String screen);
    void trackMenuOpen();
}
