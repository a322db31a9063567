/*
 * Moshi shape {data: {title}}: the same JSON as HitTag, but a separate type. A null title fails
 * parsing.
 */
package com.obvono.libraries.navigation.model

import com.squareup.moshi.JsonClass

/**
 * The page's setTitle bridge message.
 */
@JsonClass(generateAdapter = true)
data class SetTitle(val data: Data) {
    @JsonClass(generateAdapter = true)
    data class Data(val title: String)
}
