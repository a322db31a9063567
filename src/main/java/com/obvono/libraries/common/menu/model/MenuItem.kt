/*
 * Describes one menu entry read from JSON, with helpers that pick its image URL, classify its type
 * and build a navigation Visit from it.
 */
package com.obvono.libraries.common.menu.model

import android.net.Uri
import com.obvono.libraries.navigation.model.Visit
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MenuItem(
    val type: String? = null,
    val title: String? = null,
    val action: String? = null,
    val url: String? = null,
    val handle_id: String? = null,
    val turbolinks_enabled: Boolean = true,
    val open_in_browser: Boolean = false,
    val authenticate_before_load: Boolean = false,
    val authentication_code_provider: String? = null,
    val imageUrl: String? = null,
    val icon: String? = null,
    val method: String? = null
) {
    /**
     * imageUrl wins over icon, and a blank value counts as absent. The chosen value is resolved by
     * the menu URL resolver and then passed through Uri.parse.
     */
    val resolvedImageUrl: String?
        get() {
            if (!imageUrl.isNullOrBlank()) {
                return Uri.parse(MenuDependencies.getUrlResolver().resolve(imageUrl, null)).toString()
            }
            if (!icon.isNullOrBlank()) {
                return Uri.parse(MenuDependencies.getUrlResolver().resolve(icon, null)).toString()
            }
            return null
        }

    /**
     * A non-null overrideUrl replaces url. A missing action becomes pop, and a null authentication
     * code provider becomes an empty string.
     */
    fun toVisit(overrideUrl: String? = null) = Visit(
        location = overrideUrl ?: url,
        action = action ?: "pop",
        fullReload = false,
        authenticateBeforeLoad = authenticate_before_load,
        authenticationCodeProvider = authentication_code_provider.orEmpty(),
        turbolinksEnabled = true,
        openInBrowser = open_in_browser
    )

    enum class MenuItemType {
        NORMAL,
        HEADER,
        JS_ACTION,
        LINK
    }

    /**
     * Matching is exact and case-sensitive, so Header or a null type maps to NORMAL.
     */
    val itemType: MenuItemType
        get() = when (type){
            "header" -> MenuItemType.HEADER
            "link" -> MenuItemType.LINK
            "jsAction" -> MenuItemType.JS_ACTION
            else -> MenuItemType.NORMAL
        }
}
