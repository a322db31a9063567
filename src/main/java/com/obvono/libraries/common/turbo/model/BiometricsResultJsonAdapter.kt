/*
 * Converts BiometricsResult to and from a JSON object with the keys name and data. The data object
 * is handed to the BiometricsResult.Data adapter taken from the same Moshi instance. Both field
 * adapters are resolved once, at construction, and reused on every call. Reading accepts the keys
 * in any order and drops unknown ones; both keys are required and may not be null.
 */
package com.obvono.libraries.common.turbo.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class BiometricsResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BiometricsResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "data")
    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")
    private val dataAdapter: JsonAdapter<BiometricsResult.Data> =
        moshi.adapter(BiometricsResult.Data::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): BiometricsResult {
        reader.beginObject()
        var name: String? = null
        var data: BiometricsResult.Data? = null
        while (reader.hasNext()) {
            // selectName returns 0 for name, 1 for data and -1 for any other key. A repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                    reader)
                1 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
                    reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys are checked only after the whole object is consumed, so {"name":"x"} fails
        // here on data.
        return BiometricsResult(name = name ?: throw Util.missingProperty("name", "name", reader),
            data = data ?: throw Util.missingProperty("data_", "data", reader))
    }

    override fun toJson(writer: JsonWriter, value: BiometricsResult?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    /**
     * The capacity 38 is the exact output length: 21 for the prefix, 16 for the class name and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("BiometricsResult").append(')') }
}
