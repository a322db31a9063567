/*
 * Reads and writes IsLoggedIn as a JSON object holding one required member, "data", whose contents
 * go through the Moshi adapter for IsLoggedIn.Data. Other names are skipped; a JSON null for
 * "data" fails inside the loop, while an absent one fails after endObject.
 */
package com.obvono.libraries.common.main.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * IsLoggedInJsonAdapter - JsonAdapter for IsLoggedIn
 *
 */
class IsLoggedInJsonAdapter(moshi: Moshi) : JsonAdapter<IsLoggedIn>() {

    /**
     * Member
     */
    private val options = JsonReader.Options.of("data")
    private val dataAdapter = moshi.adapter<IsLoggedIn.Data>(IsLoggedIn.Data::class.java, emptySet(), "data")

    /**
     * fromJson
     *
     * @param reader
     * @return IsLoggedIn
     */
    override fun fromJson(reader: JsonReader): IsLoggedIn
    {
        var data: IsLoggedIn.Data? = null

        // Handle object
        reader.beginObject()

        value@while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data = dataAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("data_", "data", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including nested objects or arrays, so
                    // the loop resumes at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return IsLoggedIn(data ?: throw Util.missingProperty("data_", "data", reader))
    }

    /**
     * toString
     *
     * @return String
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("IsLoggedIn").append(')')
    }

    override fun toJson(writer: JsonWriter, value: IsLoggedIn?) {
        if (value == null) {
            // Writing rejects a null IsLoggedIn outright; wrapping the adapter with nullSafe()
            // makes it emit a JSON null instead.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The object always holds exactly the one "data" member; other fields seen on read are not
        // kept.
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
