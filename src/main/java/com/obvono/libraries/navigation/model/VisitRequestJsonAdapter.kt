/*
 * Reads a VisitRequest from an object holding a name string and a data object. The data object is
 * parsed by the adapter Moshi returns for Visit. Both names are required, and other names are
 * skipped with their values.
 */
package com.obvono.libraries.navigation.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VisitRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VisitRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "name")

    private val data_Adapter: JsonAdapter<Visit> = moshi.adapter(Visit::class.java, setOf(),
            "data")

    override fun toString(): String = "GeneratedJsonAdapter(${"VisitRequest"})"

    override fun fromJson(reader: JsonReader): VisitRequest {
        var name: String? = null
        var data_: Visit? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                 0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                 // A JSON null for data throws here, before the rest of the object is read, and
                 // the error names the property data_.
                 1 -> data_ = data_Adapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
                        reader)
                 -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent name or data throws missingProperty, checked in that order, so an object
        // missing both reports name.
        return VisitRequest(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                data = data_ ?: throw Util.missingProperty("data_", "data", reader)
            )
    }

    override fun toJson(writer: JsonWriter, value_: VisitRequest?) {
        // Only reading is supported.
        throw UnsupportedOperationException()
    }
}
