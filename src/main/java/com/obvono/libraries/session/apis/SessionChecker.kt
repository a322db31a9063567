/*
 * Tracks whether the server still treats the stored session as signed in, and publishes that as a
 * LiveData<Boolean>. checkSession builds a GET with the cookie to the session URL, then queues it
 * on the main thread after a delay. handleResponse parses the authenticated flag, and
 * handleNetworkError decides whether a failure counts as signed out. Both write authState with
 * postValue, and callers observe it through getAuthenticated.
 */
package com.obvono.libraries.session.apis

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.volley.DefaultRetryPolicy
import com.android.volley.NetworkError
import com.android.volley.TimeoutError
import com.android.volley.VolleyError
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
 * The [checkSession] method checks the session against the backend server whenever
 * cookie values are present. The live data is only updated if the
 * authentication status changes.
 */
class SessionChecker(
    private val log: LogFilter,
    private val sslPinningService: RequestQueueProvider,
    private val networkService: NetworkConnectivity,
    private val devSettingsStorage: DevSettingsStorage
): SessionApiClient {

    override fun getAuthenticated(): LiveData<Boolean> = authState

    /**
     * Starts with no value, so the first parsed response always posts, whether it is true or
     * false.
     */
    private val authState: MutableLiveData<Boolean> = MutableLiveData()
    private var lastCheckTime = System.currentTimeMillis()

    /**
     * Sends a delayed request to the server if the session has cookie values.
     */
    override fun checkSession(userSession: UserSession) {
        log.verbose("SERVER SIDE SESSION CHECK:: perform")
        // With missing cookie values no request is queued, and authState keeps its current value.
        if (userSession.cookieId != null && userSession.cookieValue != null) {
            log.verbose("SERVER SIDE SESSION CHECK:: Id: ${userSession.cookieId}")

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

            // Volley waits 2500 ms for the first attempt and retries up to 2 more times; with
            // multiplier 1 each retry doubles the timeout, giving 2500, 5000 and 10000 ms.
            sessionCookieRequest.setRetryPolicy(
                DefaultRetryPolicy(
                    /* timeout = */ 2500,
                    /* maxNumRetries = */ 2,
                    /* backoffMultiplier = */ 1f
                )
            )
            sessionCookieRequest.setShouldCache(false)
            val queue = sslPinningService.requestQueue
            // The request is added 500 ms later from the main looper, so checkSession returns
            // before anything is queued.
            Handler(Looper.getMainLooper()).postDelayed({
                queue.add(sessionCookieRequest)
            }, 500)
        } else {
            log.verbose("SERVER SIDE SESSION CHECK:: no cookie values found")
        }
    }

    private fun handleNetworkError(error: VolleyError) {
        // In Volley, NoConnectionError extends NetworkError, so it is ignored as well; an
        // AuthFailureError, for example, posts false.
        log.error("SERVER SIDE SESSION CHECK:: networkError $networkService: error=${error.message ?: error.toString()}")
        /***
         * Network errors and timeouts are ignored; any other error
         * marks the session as not authenticated.
         */
        when (error) {
            is NetworkError, is TimeoutError -> {
            }
            else ->
                authState.postValue(false)
        }
    }

    private fun handleResponse(response: String){
        log.verbose( "SERVER SIDE SESSION CHECK:: response $response")

        lastCheckTime = System.currentTimeMillis()

        // A body that is not JSON or lacks a boolean authenticated field counts as signed out.
        val remoteAuthState = try {
            val jsonObject = JSONObject(response)
            jsonObject.getBoolean("authenticated")
        } catch (jsonException: JSONException) {
            log.error("SERVER SIDE SESSION CHECK:: parseError: ${jsonException.message}")

            false
        }

        // Equal values return early so observers are not notified again.
        if (authState.value == remoteAuthState) {
            return
        }

        authState.postValue(remoteAuthState)
    }

    companion object {

    }
}
