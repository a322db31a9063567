package com.obvono.libraries.messaging;

import androidx.lifecycle.LiveData;

/**
 * getMessages exposes messages; clearMessages is the only mutator declared here.
 */
public interface MessageChannel {

    LiveData<String> getMessages();

    void clearMessages();
}
