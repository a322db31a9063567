package com.obvono.libraries.messaging;

import androidx.lifecycle.K;

/**
 * getMessages exposes messages; clearMessages is the only mutator declared here.
 */
public interface MessageChannel {

    K getMessages();

    void clearMessages();
}
