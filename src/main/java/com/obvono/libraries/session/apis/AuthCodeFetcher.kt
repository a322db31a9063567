/*
 * Requests a one-time authentication code from the backend for the current session and reports it
 * through a SessionResultCallback. requestAuthCode reads the session from SessionManager and
 * builds a GET to the base URL plus the authentication_codes path. It then adds a
 * SessionCookieRequest to the queue from RequestQueueProvider. Volley routes the outcome into
 * handleResponse or handleError, and each of these calls the handler once. The queued request is
 * kept so that cancel can stop it.
 */
package com.obvono.libraries.session.apis

import com.android.volley.VolleyError
import com.android.volley.toolbox.StringRequest
import com.obvono.features.devsettings.localstorage.DevSettingsStorage
import com.obvono.libraries.logging.LogFilter
import com.obvono.libraries.network.NetworkConnectivity
import com.obvono.libraries.session.RequestQueueProvider
import com.obvono.libraries.session.SessionManager
import com.obvono.libraries.session.apis.base.SessionCookieRequest
import org.json.JSONException
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject

class AuthCodeFetcher: KoinComponent {
    /**
     * Holds only the most recent request, since each requestAuthCode call replaces it; cancel does
     * nothing until one has been queued.
     */
    private var request: StringRequest? = null
    private val networkService: NetworkConnectivity by inject()
    private val logger: LogFilter by inject()

    fun cancel() {
        request?.cancel()
    }

    private val sessionManager: SessionManager by lazy { get() }

    /**
     * Unlike the lazy properties, this getter resolves DevSettingsStorage from Koin on every
     * access instead of caching it.
     */
    private val devSettingsStorage: DevSettingsStorage
        get() {
            return get()
        }

    private val sslPinningService: RequestQueueProvider by lazy { get() }

    fun requestAuthCode(
        authenticationCodeProvider: String,
        completionHandler: SessionResultCallback
    ) {
        val authenticationCodeUrl: String
        val userSession = sessionManager.getSession()

        // Without both cookie parts no request is made, and the handler gets (false, null)
        // synchronously.
        if (userSession.cookieId == null || userSession.cookieValue == null) {
            logger.error( "authCodeStatus=noSession")
            completionHandler.onResult(false, null)
            return
        }

        logger.info( "authCodeStatus=requesting ${userSession.cookieId}…")

        authenticationCodeUrl = devSettingsStorage.getBaseUrl() +
                "api/v1/authentication_codes/new.json?provider=$authenticationCodeProvider"

        val sessionCookieRequest = SessionCookieRequest(
            0, // GET
            authenticationCodeUrl,
            userSession,
            {
                handleResponse(it, completionHandler)
            },
            {
                handleError(it, completionHandler)
            }
        )

        sessionCookieRequest.setShouldCache(false)
        request = sessionCookieRequest
        sslPinningService.requestQueue.add(sessionCookieRequest)
    }

    private fun handleError(
        error: VolleyError,
        completionHandler: SessionResultCallback
    ) {
        logger.info( "authCodeStatus=error ${error.message}…")
        completionHandler.onResult(false, null)
    }

    private fun handleResponse(
        response: String,
        completionHandler: SessionResultCallback
    ) {
        try {
            val jsonObject = JSONObject(response)

            // A missing success or code field throws JSONException, which is caught below, so a
            // true success without a code still yields (false, null).
            if (jsonObject.getBoolean("success")) {
                completionHandler.onResult(
                    true,
                    jsonObject.getString("code")
                )
            } else {
                completionHandler.onResult(false, null)
            }
        } catch (ex: JSONException) {
            completionHandler.onResult(false, null)
        }
    }

    companion object {

    }
}
