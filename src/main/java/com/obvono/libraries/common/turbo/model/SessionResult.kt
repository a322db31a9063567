/*
 * Pairs a name with a Data payload holding one boolean result.
 */
package com.obvono.libraries.common.turbo.model

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import org.koin.core.component.KoinComponent
import org.koin.java.KoinJavaComponent

@JsonClass(generateAdapter = true)
internal data class SessionResult(
    val name: String,
    val data: Data
) : KoinComponent {
    /**
     * Obtained from the global Koin container at construction, so Koin must already be running. It
     * is excluded from equals and the JSON.
     */
    private val moshi: Moshi = KoinJavaComponent.getKoin().get()

    @JsonClass(generateAdapter = true)
    internal data class Data(val result: Boolean)
}
