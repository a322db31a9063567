/*
 * Wraps AuthCodeFetcher so callers get a URL instead of a raw code: on success the code is
 * appended to the given url, and otherwise the ResponseHandler receives null.
 */
package com.obvono.libraries.session.apis

object AuthCodeRequester {
    fun request(
        url: String,
        authenticationCodeProvider: String?,
        completionHandler: ResponseHandler
    ): AuthCodeFetcher {
        val resultCallback = SessionResultCallback { success, authCode ->
            deliverResult(completionHandler, url, success, authCode)
        }

        val authCodeFetcher = AuthCodeFetcher()
        // A null provider throws here before any request starts; the returned fetcher lets callers
        // cancel the request.
        authCodeFetcher.requestAuthCode(authenticationCodeProvider!!, resultCallback)

        return authCodeFetcher
    }

    private fun deliverResult(
        completionHandler: ResponseHandler,
        url: String,
        success: Boolean,
        authCode: String?
    ) {
        val urlWithToken: String

        if (success) {
            urlWithToken = url + authCode
            completionHandler.handle(urlWithToken)
        } else {
            completionHandler.handle(null)
        }
    }
}
