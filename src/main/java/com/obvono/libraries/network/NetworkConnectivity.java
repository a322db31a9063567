package com.obvono.libraries.network;

import androidx.lifecycle.K;

/**
 * Connectivity comes back as K rather than a boolean; no setter here.
 */
public interface NetworkConnectivity {
    K isConnected();
}
