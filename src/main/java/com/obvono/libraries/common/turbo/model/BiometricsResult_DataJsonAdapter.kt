/*
 * Converts BiometricsResult.Data to and from a JSON object with one required boolean key, result.
 * The Boolean adapter is looked up once from Moshi at construction. Reading ignores unknown keys
 * and rejects a result that is absent or null.
 */
package com.obvono.libraries.common.turbo.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class BiometricsResult_DataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BiometricsResult.Data>() {
    private val options: JsonReader.Options = JsonReader.Options.of("result")
    private val resultAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "result")

    override fun fromJson(reader: JsonReader): BiometricsResult.Data {
        reader.beginObject()
        var result: Boolean? = null
        while (reader.hasNext()) {
            // Only result maps to index 0. In {"result":true,"extra":1}, extra is skipped, both
            // its name and its value.
            when (reader.selectName(options)) {
                0 -> result = resultAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("result", "result", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This runs after endObject, so an empty object {} fails here rather than inside the loop.
        return BiometricsResult.Data(result = result ?: throw Util.missingProperty("result",
            "result", reader))
    }

    override fun toJson(writer: JsonWriter, value: BiometricsResult.Data?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("result")
        resultAdapter.toJson(writer, value.result)
        writer.endObject()
    }

    /**
     * 43 is the exact length of the result: 21 + 21 + 1.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("BiometricsResult.Data").append(')') }
}
