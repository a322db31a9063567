/*
 * Pairs a required name with a Data payload of seven session fields. Every one of those fields is
 * nullable and may be absent from the JSON.
 */
package com.obvono.libraries.common.turbo.model

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import org.koin.core.component.KoinComponent
import org.koin.java.KoinJavaComponent

@JsonClass(generateAdapter = true)
internal data class SessionInfoResult(
    val name: String,
    val data: Data
) : KoinComponent {
    /**
     * This is resolved from the global Koin container each time an instance is built, including
     * during fromJson. It stays out of equals, toString and the JSON.
     */
    private val moshi: Moshi = KoinJavaComponent.getKoin().get()

    @JsonClass(generateAdapter = true)
    internal data class Data(
        val cookieId: String?,
        val cookieValue: String?,
        val appDomain: String?,
        val marketingDomain: String?,
        val userId: String?,
        val consentURL: String?,
        val userPersonalisation: Boolean?
    )
}
