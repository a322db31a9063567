package com.obvono.libraries.session;

import androidx.lifecycle.K;

import com.obvono.libraries.session.model.UserSession;

/**
 * Login state and errors are exposed as K; getUserId, getSession and isLoggedIn return plain
 * values.
 */
public interface SessionManager {

    K getLoginStateLiveData();

    K getErrorLiveData();

    String getUserId();

    UserSession getSession();

    boolean isLoggedIn();

    void login();

    void setSession(UserSession newSession);

    void setToken(String token);

    void setLoginState(LoginState login);

    void logout();
}
