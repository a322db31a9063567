/*
 * A navigation request made of a location, an action string and several flags; any constructor
 * argument left out takes its default.
 */
package com.obvono.libraries.navigation.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Visit(
    val location: String? = null,
    private val action: String = "advance",
    val fullReload: Boolean = false,
    val authenticateBeforeLoad: Boolean = false,
    val authenticationCodeProvider: String? = null,
    val turbolinksEnabled: Boolean = true,
    val openInBrowser: Boolean = false,
    private val baseURL: String? = null
) {
    enum class VisitAction {
        ADVANCE, POP, RESET_ROOT, HOSTED_APP, PUSH_BACK
    }

    /**
     * Maps the action string to VisitAction. Unknown values such as "replace" fall back to
     * ADVANCE, as does the default "advance".
     */
    fun getAction(): VisitAction =
        when (action) {
            "advance" -> VisitAction.ADVANCE
            "pop" -> VisitAction.POP
            "resetRoot" -> VisitAction.RESET_ROOT
            "hostedApp" -> VisitAction.HOSTED_APP
            "pushBack" -> VisitAction.PUSH_BACK
            else -> VisitAction.ADVANCE
        }

    /**
     * Returns null when location is null; otherwise returns what
     * NavigationModule.getUrlResolver().resolve gives for location and baseURL.
     */
    fun getResolvedLocation(): String? {
        location?.let {
            return NavigationModule.getUrlResolver().resolve(it, baseURL)
        }
        return null
    }
}
