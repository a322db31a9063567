package com.obvono.libraries.common.main.model

import com.squareup.moshi.JsonClass

/**
 * The page's hitTag bridge message; its one value is read as the data's name.
 */
@JsonClass(generateAdapter = true)
data class HitTag(val data: Data) {
    @JsonClass(generateAdapter = true)
    data class Data(val name: String)
}
