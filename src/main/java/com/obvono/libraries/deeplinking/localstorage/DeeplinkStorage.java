package com.obvono.libraries.deeplinking.localstorage;

/**
 * Four boolean flags and two stored links, each getter paired with a setter.
 */
public interface DeeplinkStorage {

    boolean isFirstLaunch();

    boolean isReturningUser();

    boolean isLinkHandled();

    boolean isLinkPending();

    String getLastLink();

    String getSavedUrl();

    void setFirstLaunch(boolean variable);

    void setReturningUser(boolean variable);

    void setLinkHandled(boolean variable);

    void setLinkPending(boolean variable);

    void setLastLink(String link);

    void setSavedUrl(String link);
}
