package com.obvono.libraries.biometrics.model

import com.squareup.moshi.JsonClass

/**
 * Simple class for storing the user credentials as moshi object
 * @property email The user email
 * @property password The user password
 */
@JsonClass(generateAdapter = true)
class Credentials(
    val email: String?,
    val password: String?
)
