/*
 * Converts SessionResult.Data to and from a JSON object carrying one required boolean, result. Its
 * adapter is resolved from Moshi once, in the constructor. Unknown keys are skipped; a result that
 * is absent or null makes fromJson throw.
 */
package com.obvono.libraries.common.turbo.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SessionResult_DataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SessionResult.Data>() {
    private val options: JsonReader.Options = JsonReader.Options.of("result")
    private val resultAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "result")

    override fun fromJson(reader: JsonReader): SessionResult.Data {
        reader.beginObject()
        var result: Boolean? = null
        while (reader.hasNext()) {
            // result is index 0. Any other key, for example "extra" in {"result":false,"extra":1},
            // is skipped together with its value.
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
        // This is reached after the object closes, so {} fails here.
        return SessionResult.Data(result = result ?: throw Util.missingProperty("result", "result",
            reader))
    }

    override fun toJson(writer: JsonWriter, value: SessionResult.Data?) {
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
     * 40 = 21 + 18 + 1, the exact length of the string.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("SessionResult.Data").append(')') }
}
