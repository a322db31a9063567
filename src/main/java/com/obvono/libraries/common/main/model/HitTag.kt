/*
 * Moshi shape {data: {title}}. Codegen builds the adapter, and a missing or null title fails
 * parsing.
 */
package com.obvono.libraries.common.main.model

import com.squareup.moshi.JsonClass

/**
 * The page's hitTag bridge message; its one value is the data's title.
 */
@JsonClass(generateAdapter = true)
data class HitTag(val data: Data) {
    @JsonClass(generateAdapter = true)
    data class Data(val title: String)
}
