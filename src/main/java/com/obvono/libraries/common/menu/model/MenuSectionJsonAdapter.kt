/*
 * Reads and writes MenuSection objects as JSON objects with the keys title, type, hideTitle,
 * fixToBottom and items, handing each value to an adapter obtained from the Moshi instance.
 * fromJson records which keys it saw in a bit mask. When all five appear it calls the primary
 * constructor; otherwise it calls the Kotlin default-argument constructor through reflection, so
 * missing fields get the defaults declared on MenuSection. toJson writes the five keys in the same
 * fixed order.
 */
package com.obvono.libraries.common.menu.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON adapter for [MenuSection].
 */
class MenuSectionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MenuSection>() {

    /**
     * Key order here fixes the indices that selectName returns in fromJson, and each index matches
     * the mask bit cleared for that field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title", "type", "hideTitle", "fixToBottom", "items"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "title"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!, emptySet(), "hideTitle"
    )

    private val listOfMenuItemAdapter: JsonAdapter<List<MenuItem>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, MenuItem::class.java), emptySet(), "items"
    )

    @Volatile
    private var constructorCache: Constructor<MenuSection>? = null

    override fun fromJson(reader: JsonReader): MenuSection {
        reader.beginObject()

        var title: String? = null
        var type: String? = null
        var hideTitle: Boolean = false
        var fixToBottom: Boolean = false
        var items: List<MenuItem>? = null
        // All bits start set, and reading field n clears bit n; in the default-argument
        // constructor a set bit means use the declared default. Example: with only title and items
        // present the mask is 0xffffffee, so type becomes null, hideTitle true and fixToBottom
        // false.
        var mask0: Int = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // An explicit JSON null is rejected for hideTitle, fixToBottom and items,
                    // whereas title and type accept null.
                    hideTitle = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("hideTitle", "hideTitle", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    fixToBottom = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("fixToBottom", "fixToBottom", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    items = listOfMenuItemAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("items", "items", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }

        reader.endObject()
        // This value is -1 with the low five bits cleared, so every field was read; items is then
        // non-null because its bit is cleared only after a non-null read.
        if (mask0 == 0xffffffe0.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return MenuSection(title, type, hideTitle, fixToBottom, items as List<MenuItem>)
        } else {
            val constructor: Constructor<MenuSection> = (
                this.constructorCache ?: MenuSection::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorCache = it
                }
            )
            // Null is passed for the trailing marker parameter, which only marks the synthetic
            // constructor's signature.
            val defaultCtorObj: Array<Any?>? = null
            val menuSection: MenuSection = constructor.newInstance(
                title, type, hideTitle, fixToBottom, items, mask0, defaultCtorObj
            )
            return menuSection
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(MenuSection)"

    override fun toJson(writer: JsonWriter, value: MenuSection?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("hideTitle")
        booleanAdapter.toJson(writer, value.hideTitle)
        writer.name("fixToBottom")
        booleanAdapter.toJson(writer, value.fixToBottom)
        writer.name("items")
        listOfMenuItemAdapter.toJson(writer, value.items)
        writer.endObject()
    }
}
