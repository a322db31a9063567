package com.obvono.libraries.session.apis;

import androidx.lifecycle.LiveData;

import com.obvono.libraries.session.model.UserSession;

/**
 * setSession takes the input; results are read through getLiveData, not a callback.
 */
public interface SessionApiClient {
    void setSession(UserSession userSession);

    LiveData<Boolean> getLiveData();
}
