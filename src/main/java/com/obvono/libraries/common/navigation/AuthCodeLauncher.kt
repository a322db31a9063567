package com.obvono.libraries.common.navigation

import android.webkit.ValueCallback
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.obvono.libraries.logging.LogFilter
import com.obvono.libraries.navigation.utils.UrlResolver
import com.obvono.libraries.session.apis.AuthCodeFetcher
import com.obvono.libraries.session.apis.AuthCodeRequester
import com.obvono.libraries.session.apis.ResponseHandler
import org.koin.java.KoinJavaComponent

/**
 * Handles an Authentication Code request.
 */
internal class AuthCodeLauncher(

    /**
     * Lifecycle owner whose stop cancels the running request.
     */
    lifecycleOwner: LifecycleOwner,

    /**
     * Authentication code provider info.
     */
    private val mAuthenticationCodeProvider: String,

) : DefaultLifecycleObserver {

    /**
     * The log filter.
     */
    private val logger: LogFilter get() = KoinJavaComponent.getKoin().get()

    /**
     * Resolves the successful result before it is handed to the callback.
     */
    private val urlResolver: UrlResolver = KoinJavaComponent.get(UrlResolver::class.java, null)

    /**
     * The running authentication session.
     */
    private var session: AuthCodeFetcher? = null

    /**
     * Registers to lifecycle events.
     */
    init {
        // Registering here is what lets onStop cancel a running session.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    /**
     * Cancels any executing request.
     */
    fun cancel() {
        this.session?.cancel()
        // A null session is the cancelled state that handleResult checks, so late responses are
        // dropped.
        this.session = null
    }

    /**
     * Handles the overall result.
     */
    private fun handleResult(
        url: String,
        callback: ValueCallback<String>,
        result: String?,
    ) {
        // canceled?
        if (this.session == null) {
            // This is checked first, so a result arriving after cancel or onStop never reaches the
            // callback.
            this.logger.info("authCodeResult=cancelled url='$url'")
            return
        }

        // is the result a success?
        if (result != null) {
            this.logger.info("authCodeResult=success url='$result'")
            // The callback fires only for a non-null result. On failure it is never called.
            val code = urlResolver.resolve(result, null)
            callback.onReceiveValue(code)
            return
        }

        // otherwise a failure
        this.logger.error("authCodeResult=failure url='$url'")
    }

    /**
     * Starts an authentication code request for the target URL.
     */
    fun open(
        url: String,
        callback: ValueCallback<String>,
    ) {
        this.logger.info("open=perform url='$url'")
        // The session is stored so cancel() can reach it. While it stays non-null, handleResult
        // delivers the result.
        this.session = AuthCodeRequester.request(
            url,
            mAuthenticationCodeProvider,
            ResponseHandler { this.handleResult(url, callback, it) },
        )
    }

    /**
     * Cancels any session if we are about to stop.
     */
    override fun onStop(owner: LifecycleOwner) {
        // The request is cancelled before the default onStop runs.
        this.cancel()
        super.onStop(owner)
    }
}
