/*
 * Both streams carry kotlin.Unit inside ConsumableValue, so an observer learns only that an expiry
 * happened or a check went out, never any detail about it.
 */
package com.obvono.libraries.session.services;

import androidx.lifecycle.LiveData;

import com.obvono.libraries.components.livedata.ConsumableValue;

/**
 * Lifecycle commands return nothing; the session's expiry and each check sent are read through
 * the LiveData getters.
 */
public interface SessionHeartbeat {

    void start();

    void stop();

    void resume();

    void pause();

    LiveData<ConsumableValue<kotlin.Unit>> getExpiry();

    LiveData<ConsumableValue<kotlin.Unit>> getChecks();
}
