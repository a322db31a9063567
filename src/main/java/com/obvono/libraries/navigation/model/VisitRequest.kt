package com.obvono.libraries.navigation.model

import com.squareup.moshi.JsonClass

/**
 * {
 *     "name" : "get_parent",
 *     "data" : {
 *         "location": "https://www.pixar.com/family-of-toys",
 *         "action": "replace"
 *     }
 * }
 */
@JsonClass(generateAdapter = true)
data class VisitRequest(
    val name: String,
    val data: Visit
)
