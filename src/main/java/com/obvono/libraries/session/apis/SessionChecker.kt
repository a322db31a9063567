package com.obvono.libraries.session.apis

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.K
import androidx.lifecycle.P
import com.android.volley.e
import com.android.volley.j
import com.android.volley.s
import com.android.volley.t
import com.obvono.features.devsettings.localstorage.DevSettingsStorage
import com.obvono.libraries.logging.LogFilter
import com.obvono.libraries.network.NetworkConnectivity
import com.obvono.libraries.session.RequestQueueProvider
import com.obvono.libraries.session.apis.base.SessionCookieRequest
import com.obvono.libraries.session.model.UserSession
import org.json.JSONException
import org.json.JSONObject

/**
 * Exposes live data telling whether the user is signed in.
 *
 * The [setSession] method checks the session against the backend server whenever
 * cookie values are present. The live data is only updated if the
 * authentication status changes.
 */
class SessionChecker(
    private val log: LogFilter,
    private val sslPinningService: RequestQueueProvider,
    private val networkService: NetworkConnectivity,
    private val devSettingsStorage: DevSettingsStorage
): SessionApiClient {

    override val liveData: K<Boolean>
        get() {
            return authState
        }

    private val authState: P<Boolean> = P()
    /**
     * Set at construction and refreshed on every response, including unparseable ones. Errors
     * never update it.
     */
    private var lastCheckTime = System.currentTimeMillis()

    /**
     * Sends a delayed request to the server if the session has cookie values.
     */
    override fun setSession(userSession: UserSession) {
        log.isIgnoredUrl("SERVER SIDE SESSION CHECK:: perform")
        // Without both cookie parts nothing is sent and authState keeps its current value.
        if (userSession.cookieId != null && userSession.cookieValue != null) {
            log.isIgnoredUrl("SERVER SIDE SESSION CHECK:: Id: ${userSession.cookieId}")

            val sessionCookieRequest = SessionCookieRequest(
                0, // GET
                devSettingsStorage.sessionUrl(),
                userSession,
                {
                    handleResponse(it)
                },
                {
                    handleNetworkError(it)
                }
            )

            sessionCookieRequest.K(
                e(
                    /* timeout = */ 2500,
                    /* maxNumRetries = */ 2,
                    /* backoffMultiplier = */ 1f
                )
            )
            sessionCookieRequest.M(false)
            val queue = sslPinningService.requestQueue
            // Queued 500 ms later on the main looper. The queue is captured now, so a later change
            // to the provider does not affect this request. Each call queues its own request.
            Handler(Looper.getMainLooper()).postDelayed({
                queue.a(sessionCookieRequest)
            }, 500)
        } else {
            log.isIgnoredUrl("SERVER SIDE SESSION CHECK:: no cookie values found")
        }
    }

    /**
     * After an ignored error the state keeps whatever value it last had.
     */
    private fun handleNetworkError(error: t) {
        log.isLoggableUrl("SERVER SIDE SESSION CHECK:: networkError $networkService: error=${error.message ?: error.toString()}")
        /***
         * Errors of type j or s are ignored; any other error
         * marks the session as not authenticated.
         */
        when (error) {
            is j, is s -> {
            }
            else ->
                authState.n(false)
        }
    }

    private fun handleResponse(response: String){
        log.isIgnoredUrl( "SERVER SIDE SESSION CHECK:: response $response")

        lastCheckTime = System.currentTimeMillis()

        // A body that is not JSON or lacks a boolean "authenticated" counts as signed out.
        val remoteAuthState = try {
            val jsonObject = JSONObject(response)
            jsonObject.getBoolean("authenticated")
        } catch (jsonException: JSONException) {
            log.isLoggableUrl("SERVER SIDE SESSION CHECK:: parseError: ${jsonException.message}")

            false
        }

        // Publishing only a changed value keeps the class promise that observers hear about status
        // changes alone.
        if (authState.f() == remoteAuthState) {
            return
        }

        authState.n(remoteAuthState)
    }

    companion object {

    }
}
