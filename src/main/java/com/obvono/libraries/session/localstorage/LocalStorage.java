/*
 * Five get/set pairs: SSL pinning flag, public key hashes, session token, cookie value and cookie
 * id; the storage medium is left to implementers.
 */
package com.obvono.libraries.session.localstorage;

public interface LocalStorage {
    void setSslPinningEnabled(boolean value);
    boolean isSslPinningEnabled();

    void setPublicKeyHashes(String value);
    String getPublicKeyHashes();

    void setSessionToken(String token);
    String getSessionToken();

    void setCookieValue(String value);
    String getCookieValue();

    void setCookieId(String id);
    String getCookieId();
}
