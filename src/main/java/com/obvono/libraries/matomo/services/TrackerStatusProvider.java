package com.obvono.libraries.matomo.services;

import androidx.lifecycle.LiveData;

import com.obvono.libraries.matomo.enums.ScreenOrientation;

/**
 * Single read-only accessor; nothing in this interface sets the status.
 */
public interface TrackerStatusProvider {
    LiveData<ScreenOrientation> getStatus();
}
