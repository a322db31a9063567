package com.obvono.libraries.session.localstorage;

/**
 * Each setter pairs with a getter of the same name and value type.
 */
public interface LocalStorage {
    void setRemembered(boolean value);
    boolean isRemembered();

    void setEmail(String value);
    String getEmail();

    void setAccessToken(String token);
    String getAccessToken();

    void setRefreshToken(String token);
    String getRefreshToken();

    void setUserId(String id);
    String getUserId();
}
