package com.obvono.libraries.session;

import com.android.volley.n;

/**
 * Only accessor in this interface; nothing here creates or replaces the value returned.
 */
public interface RequestQueueProvider {

    n getRequestQueue();
}
