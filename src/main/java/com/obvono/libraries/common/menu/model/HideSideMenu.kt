/*
 * Models a message carrying a name and a nested data object with one result string; generated
 * Moshi adapters read and write both classes.
 */
package com.obvono.libraries.common.menu.model

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import org.koin.core.component.KoinComponent
import org.koin.java.KoinJavaComponent

@JsonClass(generateAdapter = true)
data class HideSideMenu(
    val name: String,
    val data: Data
) : KoinComponent {
    private val moshi: Moshi = KoinJavaComponent.getKoin().get()

    @JsonClass(generateAdapter = true)
    data class Data(
        val result: String
    )
}
