/*
 * Reads a SetTitle.Data from an object such as {"title": "Home"}, taking title as a required
 * non-null string and skipping every other name together with its value.
 */
package com.obvono.libraries.navigation.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * A generated JsonAdapter.
 */
class SetTitle_DataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SetTitle.Data>() {

    private val options: JsonReader.Options = JsonReader.Options.of("title")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "title")

    override fun toString(): String = "GeneratedJsonAdapter(${"SetTitle.Data"})"

    override fun fromJson(reader: JsonReader): SetTitle.Data {
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                 // If title appears more than once, the last occurrence wins; a JSON null throws
                 // unexpectedNull immediately.
                 0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                 -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The title check runs only after endObject, so {} and {"other": 1} both reach here and
        // fail with missingProperty.
        return SetTitle.Data(
                title = title ?: throw Util.missingProperty("title", "title", reader)
            )
    }

    override fun toJson(writer: JsonWriter, value_: SetTitle.Data?) {
        // Only reading is supported.
        throw UnsupportedOperationException()
    }
}
