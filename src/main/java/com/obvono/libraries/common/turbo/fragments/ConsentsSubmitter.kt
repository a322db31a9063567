/*
 * Posts consent information asynchronously through Retrofit and passes the returned fragment
 * config, or null, to a callback.
 */
package com.obvono.libraries.common.turbo.fragments

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ConsentsSubmitter {

    fun submitConsents(
        userAgent: String,
        cookie: String,
        consentsInfo: ConsentsInfo,
        onResult: (TurboFragmentConfig?) -> Unit
    ) {
        val consentsApi = ApiClient.create(ConsentsApi::class.java)
        consentsApi.postConsents(userAgent, cookie, consentsInfo).enqueue(object : Callback<TurboFragmentConfig> {
            override fun onResponse(call: Call<TurboFragmentConfig>, response: Response<TurboFragmentConfig>) {
                // Retrofit gives a null body for non-success statuses, so an error status also
                // reaches onResult as null.
                onResult(response.body())
            }

            override fun onFailure(call: Call<TurboFragmentConfig>, t: Throwable) {
                // Network or conversion failures report no config, as an error status does.
                onResult(null)
            }
        })
    }
}
