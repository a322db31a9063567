/*
 * Volley string request that sends the user session's cookie as its only header, so the server can
 * tie the request to that session.
 */
package com.obvono.libraries.session.apis.base

import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.obvono.libraries.session.model.UserSession

/**
 * A request that sends the session cookie as a header
 */
class SessionCookieRequest(
    method: Int,
    url: String,
    private val userSession: UserSession,
    responseListener: Response.Listener<String>,
    errorListener: Response.ErrorListener
) : StringRequest(
    method,
    url,
    responseListener,
    errorListener
) {

    /**
     * Builds a one-entry header map in the form "id=value" (for example cookieId "sid" and
     * cookieValue "abc" give "Cookie: sid=abc"), replacing any headers the base request would
     * supply.
     */
    override fun getHeaders(): Map<String, String> {
        return mapOf("Cookie" to "${userSession.cookieId}=${userSession.cookieValue}")
    }

}
