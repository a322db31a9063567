/*
 * Declares a Retrofit call that posts ConsentsInfo as JSON, with the caller supplying the
 * User-Agent and Cookie headers, and reads a TurboFragmentConfig from the response.
 */
package com.obvono.libraries.common.turbo.fragments

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface ConsentsApi {
    @POST("/api/v1/consents")
    @Headers(
        "Content-Type: application/json",
        "Authorization: [Authentication]"
    )
    fun postConsents(@Header("User-Agent") userAgent: String, @Header("Cookie") cookies: String, @Body info: ConsentsInfo): Call<TurboFragmentConfig>
}
