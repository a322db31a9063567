/*
 * Callback that receives only a success flag when a call completes.
 */
package com.obvono.libraries.session.apis.base;

public interface ApiCallback {
    void onComplete(boolean success);
}
