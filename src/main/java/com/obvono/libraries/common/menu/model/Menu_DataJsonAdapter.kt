/*
 * Reads and writes Menu.Data as a JSON object with one required string key, menu, and skips any
 * other keys on read.
 */
package com.obvono.libraries.common.menu.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [Menu.Data].
 */
class Menu_DataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Menu.Data>() {

    private val options: JsonReader.Options = JsonReader.Options.of("menu")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "menu")

    override fun fromJson(reader: JsonReader): Menu.Data {
        reader.beginObject()

        var menu: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null fails here with unexpectedNull; if the key is repeated, the
                // last value is kept.
                0 -> menu = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("menu", "menu", reader)
            }
        }

        reader.endObject()
        // Menu is still null here only when the key never appeared, and that case is reported as a
        // missing property rather than a null value.
        return Menu.Data(
            menu ?: throw Util.missingProperty("menu", "menu", reader)
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(Menu.Data)"

    override fun toJson(writer: JsonWriter, value: Menu.Data?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("menu")
        stringAdapter.toJson(writer, value.menu)
        writer.endObject()
    }
}
