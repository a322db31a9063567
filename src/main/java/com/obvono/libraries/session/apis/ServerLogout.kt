/*
 * Ends the session on the server by sending a DELETE with the session cookie to the session URL,
 * and reports the outcome through ApiCallback.onComplete. logout queues a SessionCookieRequest on
 * the RequestQueueProvider's queue. Volley then calls parseLogoutResponse on a response or
 * handleLogoutError on failure, and each path calls onComplete once. Without both cookie values
 * nothing is sent, and the callback gets false at once.
 */
package com.obvono.libraries.session.apis

import com.android.volley.NetworkError
import com.android.volley.NoConnectionError
import com.android.volley.TimeoutError
import com.android.volley.VolleyError
import com.obvono.features.devsettings.localstorage.DevSettingsStorage
import com.obvono.libraries.logging.LogFilter
import com.obvono.libraries.network.NetworkConnectivity
import com.obvono.libraries.session.RequestQueueProvider
import com.obvono.libraries.session.apis.base.ApiCallback
import com.obvono.libraries.session.apis.base.SessionCookieRequest
import com.obvono.libraries.session.model.UserSession
import org.json.JSONException
import org.json.JSONObject

class ServerLogout(
    private val log: LogFilter,
    private val sslPinningService: RequestQueueProvider,
    private val networkService: NetworkConnectivity,
    private val devSettingsStorage: DevSettingsStorage
): SessionApi {

    override fun logout(
        userSession: UserSession,
        completionHandler: ApiCallback
    ) {
        log.verbose("SERVER SIDE LOGOUT:: perform")
        if (userSession.cookieId != null && userSession.cookieValue != null) {
            val sessionCookieRequest = SessionCookieRequest(
                3, // DELETE
                devSettingsStorage.sessionUrl(),
                userSession,
                {
                    parseLogoutResponse(it, completionHandler)
                },
                {
                    handleLogoutError(it, completionHandler)
                }
            )

            // Caching is disabled so the DELETE is never answered from Volley's cache.
            sessionCookieRequest.setShouldCache(false)
            sslPinningService.requestQueue.add(sessionCookieRequest)
        } else {
            log.verbose("SERVER SIDE LOGOUT:: no cookie values found")
            completionHandler.onComplete(false)
        }
    }

    private fun handleLogoutError(error: VolleyError, completionHandler: ApiCallback) {
        // Connectivity and timeout failures are logged as warnings and every other error as an
        // error, but the callback result is false either way.
        when (error) {
            is NetworkError, is NoConnectionError, is TimeoutError ->
                log.warning("SERVER SIDE LOGOUT:: networkError $networkService: error=${error.message}")
            else ->
                log.error("SERVER SIDE LOGOUT:: networkError $networkService: error=${error.message}")
        }

        completionHandler.onComplete(false)
    }

    private fun parseLogoutResponse(response: String, completionHandler: ApiCallback) {
        log.verbose("SERVER SIDE LOGOUT:: response $response")
        try {
            val jsonObject = JSONObject(response)
            // A body without a boolean success field throws JSONException, which is reported as a
            // failed logout rather than propagated.
            val success = jsonObject.getBoolean("success")

            completionHandler.onComplete(success)
        } catch (jsonException: JSONException) {
            log.error("SERVER SIDE LOGOUT:: error: ${jsonException.message}")
            completionHandler.onComplete(false)
        }
    }
}
