/*
 * Moshi-readable pair of a private name and a Credentials payload.
 */
package com.obvono.libraries.biometrics.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class CredentialsData(
    private val name: String,
    val data: Credentials
)
