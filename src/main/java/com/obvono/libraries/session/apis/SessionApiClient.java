package com.obvono.libraries.session.apis;

import androidx.lifecycle.K;

import com.obvono.libraries.session.model.UserSession;

/**
 * setSession takes the input; results are read through getLiveData, not a callback.
 */
public interface SessionApiClient {
    void setSession(UserSession userSession);

    K getLiveData();
}
