/*
 * Moshi shape {data: {result}}. result is a string, not a boolean, and a missing or null value
 * fails parsing.
 */
package com.obvono.libraries.common.main.model

import com.squareup.moshi.JsonClass

/**
 * The page's isLoggedIn bridge message; its one value is the data's result.
 */
@JsonClass(generateAdapter = true)
data class IsLoggedIn(val data: Data) {
    @JsonClass(generateAdapter = true)
    data class Data(val result: String)
}
