/*
 * Builds one shared Retrofit instance on first use, against the dev-settings base URL with Gson
 * conversion, and creates service interfaces from it.
 */
package com.obvono.libraries.common.turbo.fragments

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {

    private val client = OkHttpClient.Builder()
        .build()

    private val retrofit = Retrofit.Builder()
        .baseUrl(devSettings.getBaseUrl())
        .addConverterFactory(GsonConverterFactory.create())
        .client(client)
        .build()

    fun <T> create(service: Class<T>): T = retrofit.create(service)
}
