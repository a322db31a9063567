package com.obvono.libraries.session.services;

import androidx.lifecycle.K;

/**
 * Lifecycle commands return nothing; state and errors are read through the K getters.
 */
public interface MediaService {

    void start();

    void stop();

    void resume();

    void pause();

    K getState();

    K getErrors();
}
