/*
 * Pairs a name with a Data payload holding one boolean result, which is read and written as JSON
 * by the two adapters beside it.
 */
package com.obvono.libraries.common.turbo.model

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import org.koin.core.component.KoinComponent
import org.koin.java.KoinJavaComponent

@JsonClass(generateAdapter = true)
internal data class BiometricsResult(
    val name: String,
    val data: Data
) : KoinComponent {
    /**
     * This is fetched from the global Koin container on every construction, so Koin must be
     * started first. It is not part of equals or the JSON.
     */
    private val moshi: Moshi = KoinJavaComponent.getKoin().get()

    @JsonClass(generateAdapter = true)
    internal data class Data(val result: Boolean)
}
