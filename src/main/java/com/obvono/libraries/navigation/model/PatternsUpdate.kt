/*
 * Message pairing a key with the pattern strings that belong to it.
 */
package com.obvono.libraries.navigation.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PatternsUpdate(
    val key: String,
    val patterns: List<String>
)
