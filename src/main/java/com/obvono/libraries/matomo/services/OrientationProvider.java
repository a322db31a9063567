/*
 * Declares one getter returning the screen orientation as LiveData, so callers observe changes
 * instead of polling.
 */
package com.obvono.libraries.matomo.services;

import androidx.lifecycle.LiveData;

import com.obvono.libraries.matomo.enums.ScreenOrientation;

/**
 * Single read-only accessor; nothing in this interface sets the orientation.
 */
public interface OrientationProvider {
    LiveData<ScreenOrientation> getOrientation();
}
