package com.obvono.libraries.healthconnect;

import java.util.Set;

import kotlin.coroutines.Continuation;

public interface HealthPermissionRequester {
    int getRequestCode();

    /**
     * Continuation-passing form, so the result may arrive through the continuation.
     */
    Object requestPermissions(Set permissions, Continuation continuation);
}
