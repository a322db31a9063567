package com.obvono.libraries.common.menu.model

import com.squareup.moshi.JsonClass

/**
 * Represents the menu section.
 */
@JsonClass(generateAdapter = true)
data class MenuSection(

    /**
     * The section title
     */
    val title: String? = null,

    /**
     * The section type
     */
    val type: String? = null,

    /**
     * Indicate if the title (section) should be hidden
     */
    val hideTitle: Boolean = true,

    /**
     * Indicate if the section should be fixed to the bottom
     */
    val fixToBottom: Boolean = false,

    /**
     * List of items inside the section
     */
    val items: List<MenuItem> = emptyList()
)
