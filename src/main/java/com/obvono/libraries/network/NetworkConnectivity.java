package com.obvono.libraries.network;

import androidx.lifecycle.LiveData;

/**
 * Connectivity comes back as LiveData rather than a boolean; no setter here.
 */
public interface NetworkConnectivity {
    LiveData<Boolean> isConnected();
}
