/*
 * The token arrives through the LiveData after requestToken; it is not a return value.
 */
package com.obvono.libraries.messaging;

import androidx.lifecycle.LiveData;

/**
 * getToken exposes the FCM token; requestToken asks Firebase for it.
 */
public interface TokenProvider {

    LiveData<String> getToken();

    void requestToken();
}
