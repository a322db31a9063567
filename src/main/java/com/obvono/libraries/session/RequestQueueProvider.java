/*
 * A single getter exposing a Volley RequestQueue; implementers decide its creation and lifetime.
 */
package com.obvono.libraries.session;

import com.android.volley.RequestQueue;

public interface RequestQueueProvider {

    RequestQueue getRequestQueue();
}
