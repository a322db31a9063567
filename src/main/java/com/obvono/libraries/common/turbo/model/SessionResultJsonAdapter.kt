/*
 * Converts SessionResult to and from a JSON object keyed name and data. The nested data object
 * goes through the SessionResult.Data adapter from the same Moshi instance. Both adapters are
 * created once when this adapter is constructed. Reading ignores unknown keys and key order, but
 * requires both keys with non-null values.
 */
package com.obvono.libraries.common.turbo.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SessionResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SessionResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "data")
    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")
    private val dataAdapter: JsonAdapter<SessionResult.Data> =
        moshi.adapter(SessionResult.Data::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): SessionResult {
        reader.beginObject()
        var name: String? = null
        var data: SessionResult.Data? = null
        while (reader.hasNext()) {
            // 0 selects name, 1 selects data and -1 skips the key. A duplicate key replaces the
            // value read earlier.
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
        // This check follows endObject, so {"name":"x"} reaches it and fails for data.
        return SessionResult(name = name ?: throw Util.missingProperty("name", "name", reader),
            data = data ?: throw Util.missingProperty("data_", "data", reader))
    }

    override fun toJson(writer: JsonWriter, value: SessionResult?) {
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
     * The capacity 35 matches the output exactly: 21 + 13 + 1.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("SessionResult").append(')') }
}
