package com.obvono.libraries.session;

import androidx.lifecycle.LiveData;

import com.obvono.libraries.components.livedata.ConsumableValue;

import com.obvono.libraries.session.model.UserSession;

/**
 * Login state and session checks are exposed as LiveData; getSessionToken, getSession and isLoggedIn return plain
 * values.
 */
public interface SessionManager {

    LiveData<ConsumableValue<kotlin.Unit>> getSessionCheckLiveData();

    LiveData<ConsumableValue<LoginState>> getLoginStateLiveData();

    String getSessionToken();

    UserSession getSession();

    boolean isLoggedIn();

    void logoutOnServer();

    void setSession(UserSession newSession);

    void setSessionToken(String token);

    void setLoginState(LoginState login);

    void logout();
}
