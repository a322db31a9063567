package com.obvono.libraries.session;

import androidx.lifecycle.LiveData;

import com.obvono.libraries.components.livedata.ConsumableValue;

import com.obvono.libraries.session.model.UserSession;

/**
 * Login state and errors are exposed as LiveData; getUserId, getSession and isLoggedIn return plain
 * values.
 */
public interface SessionManager {

    LiveData<ConsumableValue<kotlin.Unit>> getLoginStateLiveData();

    LiveData<ConsumableValue<LoginState>> getErrorLiveData();

    String getUserId();

    UserSession getSession();

    boolean isLoggedIn();

    void login();

    void setSession(UserSession newSession);

    void setToken(String token);

    void setLoginState(LoginState login);

    void logout();
}
