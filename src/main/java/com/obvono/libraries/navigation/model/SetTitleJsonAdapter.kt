/*
 * Reads a SetTitle from an object whose only recognised name, data, holds a nested object. The
 * nested object is parsed by the adapter Moshi returns for SetTitle.Data, and other names are
 * skipped along with their values.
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
class SetTitleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SetTitle>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val dataAdapter: JsonAdapter<SetTitle.Data> = moshi.adapter(SetTitle.Data::class.java, kotlin.collections.emptySet(), "data")

    override fun toString(): String = "GeneratedJsonAdapter(${"SetTitle"})"

    override fun fromJson(reader: JsonReader): SetTitle {
        var data_: SetTitle.Data? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                 // A JSON null for data throws here; the error names the property data_ and the
                 // JSON name data.
                 0 -> data_ = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                 -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without data throws missingProperty here, only after the whole object has been
        // consumed.
        return SetTitle(
                data = data_ ?: throw Util.missingProperty("data_", "data", reader)
            )
    }

    override fun toJson(writer: JsonWriter, value_: SetTitle?) {
        // Only reading is supported.
        throw UnsupportedOperationException()
    }
}
