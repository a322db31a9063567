package com.obvono.libraries.session.apis.base

import com.android.volley.o
import com.android.volley.toolbox.k
import com.obvono.libraries.session.model.UserSession

/**
 * A request that sends the session cookie as a header
 */
class SessionCookieRequest(
    method: Int,
    url: String,
    private val userSession: UserSession,
    responseListener: o.b<String>,
    errorListener: o.a
) : k(
    method,
    url,
    responseListener,
    errorListener
) {

    /**
     * The single Cookie entry is built as id=value from the session; for example, cookieId "sid"
     * and cookieValue "abc" give "sid=abc".
     */
    override fun n(): Map<String, String> {
        return mapOf("Cookie" to "${userSession.cookieId}=${userSession.cookieValue}")
    }

}
