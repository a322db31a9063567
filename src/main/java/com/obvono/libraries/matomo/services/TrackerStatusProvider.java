package com.obvono.libraries.matomo.services;

import androidx.lifecycle.K;

/**
 * Single read-only accessor; nothing in this interface sets the status.
 */
public interface TrackerStatusProvider {
    K getStatus();
}
