package com.obvono.libraries.session.apis;

import androidx.lifecycle.LiveData;

import com.obvono.libraries.session.model.UserSession;

/**
 * checkSession takes the input; results are read through getAuthenticated, not a callback.
 */
public interface SessionApiClient {
    void checkSession(UserSession userSession);

    LiveData<Boolean> getAuthenticated();
}
