package com.obvono.libraries.session.services;

import androidx.lifecycle.LiveData;

import com.obvono.libraries.components.livedata.ConsumableValue;

/**
 * Lifecycle commands return nothing; state and errors are read through the LiveData getters.
 */
public interface MediaService {

    void start();

    void stop();

    void resume();

    void pause();

    LiveData<ConsumableValue<kotlin.Unit>> getState();

    LiveData<ConsumableValue<kotlin.Unit>> getErrors();
}
