/*
 * Carries the cookie id and value passed to session checks.
 */
package com.obvono.libraries.session.model

data class UserSession(
    val cookieId: String?,
    val cookieValue: String?
)
