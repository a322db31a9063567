/*
 * Getter and setter pairs for stored link state: a last link string, a video flag string, and four
 * booleans for waiting for login, login required, hosted app and notify to login.
 */
package com.obvono.libraries.deeplinking.localstorage;

public interface DeeplinkStorage {

    boolean isWaitingForLogin();

    boolean isLoginRequired();

    boolean isForHostedApp();

    boolean isNotifyToLogin();

    String getLastLink();

    String getVideoDeeplinkFlag();

    void setWaitingForLogin(boolean variable);

    void setLoginRequired(boolean variable);

    void setForHostedApp(boolean variable);

    void setNotifyToLogin(boolean variable);

    void setLastLink(String link);

    void setVideoDeeplinkFlag(String value);
}
