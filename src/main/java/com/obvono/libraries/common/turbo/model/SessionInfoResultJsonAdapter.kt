/*
 * Converts SessionInfoResult to and from a JSON object holding name and data. Parsing the nested
 * object is left to the SessionInfoResult.Data adapter obtained from the same Moshi. Both adapters
 * are fetched once in the constructor. fromJson tolerates any key order and extra keys, but needs
 * both keys present with non-null values.
 */
package com.obvono.libraries.common.turbo.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SessionInfoResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SessionInfoResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "data")
    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")
    private val dataAdapter: JsonAdapter<SessionInfoResult.Data> =
        moshi.adapter(SessionInfoResult.Data::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): SessionInfoResult {
        reader.beginObject()
        var name: String? = null
        var data: SessionInfoResult.Data? = null
        while (reader.hasNext()) {
            // Index 0 is name, 1 is data and -1 is anything else. When a key appears twice, the
            // last value wins.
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
        // Presence is checked after the object closes, so {"data":{}} throws here for name.
        return SessionInfoResult(name = name ?: throw Util.missingProperty("name", "name", reader),
            data = data ?: throw Util.missingProperty("data_", "data", reader))
    }

    override fun toJson(writer: JsonWriter, value: SessionInfoResult?) {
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
     * 39 = 21 + 17 + 1, which sizes the builder to the exact string.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("SessionInfoResult").append(')') }
}
