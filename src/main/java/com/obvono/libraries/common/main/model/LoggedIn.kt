/*
 * Moshi shape {data: {userId}}. Codegen builds the adapter, and a missing or null userId fails
 * parsing.
 */
package com.obvono.libraries.common.main.model

import com.squareup.moshi.JsonClass

/**
 * The page's onLoginSuccessful bridge message; its one value is the data's userId.
 */
@JsonClass(generateAdapter = true)
data class LoggedIn(val data: Data) {
    @JsonClass(generateAdapter = true)
    data class Data(val userId: String)
}
