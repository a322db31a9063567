/*
 * Callback carrying a success flag and an error message string, returning nothing.
 */
package com.obvono.libraries.session.apis;

public interface SessionResultCallback {
    void onResult(boolean success, String errorMessage);
}
