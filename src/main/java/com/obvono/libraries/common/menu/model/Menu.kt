/*
 * Holds a menu whose sections arrive as a JSON string in data.menu and flattens them into MenuItem
 * lists. Each read of primaryItems or secondaryItems parses that string again with the Moshi
 * instance provided by Koin.
 */
package com.obvono.libraries.common.menu.model

import android.util.Log
import com.squareup.moshi.JsonClass
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.koin.core.component.KoinComponent
import org.koin.java.KoinJavaComponent

@JsonClass(generateAdapter = true)
data class Menu(
    val name: String,
    val data: Data
) : KoinComponent {
    private val moshi: Moshi = KoinJavaComponent.getKoin().get()

    /**
     * A string that decodes to null yields an empty list. A JsonDataException also yields an empty
     * list and is logged together with the whole Data value.
     */
    private fun parseSections(): List<MenuSection> {
        return try {
            moshi.adapter<List<MenuSection>>(
                Types.newParameterizedType(
                    List::class.java,
                    MenuSection::class.java
                )
            ).fromJson(data.menu).also {
                if (it == null) {
                    Log.i("MENU DETAILS", "menu data is null")
                }
            } ?: listOf()
        } catch (jsonException: JsonDataException) {
            Log.e("MENU DETAILS", "menu JsonDataException json = $data")
            listOf()
        }
    }

    /**
     * Keeps the sections with fixToBottom set, and secondaryItems takes the rest, so each section
     * lands in exactly one of the two lists.
     */
    val primaryItems: List<MenuItem>
        get() {
            return parseSections()
                .filter { it.fixToBottom }
                .flattenSections()
        }

    val secondaryItems: List<MenuItem>
        get() {
            return parseSections()
                .filter { !it.fixToBottom }
                .flattenSections()
        }

    private fun List<MenuSection>.flattenSections() =
        flatMap { section ->
            ArrayList<MenuItem>().apply {
                // A section titled Account with two items becomes three entries: a MenuItem
                // carrying the section's type and title, then both items. With hideTitle set or a
                // blank title, only the two items remain.
                if (!section.hideTitle && !section.title.isNullOrBlank()) {
                    add(MenuItem(type = section.type, title = section.title))
                }
                addAll(section.items)
            }
        }

    @JsonClass(generateAdapter = true)
    data class Data(
        val menu: String
    )
}
