/*
 * Reads and writes LoggedIn.Data as a JSON object whose only required member is the string
 * "userId", passed through Moshi's String adapter. Other names are skipped; for example
 * {"userId":"u1","x":2} yields LoggedIn.Data("u1"), while a null or missing userId raises a
 * JsonDataException.
 */
package com.obvono.libraries.common.main.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * LoggedIn_DataJsonAdapter - JsonAdapter for LoggedIn.Data
 *
 */
class LoggedIn_DataJsonAdapter(moshi: Moshi) : JsonAdapter<LoggedIn.Data>()
{
    /**
     * Member
     *
     */
    private val options = JsonReader.Options.of("userId")
    /**
     * Obtained once when the adapter is built and used for both reading and writing userId.
     */
    private val dataAdapter = moshi.adapter<String>(String::class.java, emptySet(), "userId")

    /**
     * fromJson
     *
     * @param reader
     * @return LoggedIn.Data
     */
    override fun fromJson(reader: JsonReader): LoggedIn.Data
    {
        var userId: String? = null

        // Handle object
        reader.beginObject()

        value@while (reader.hasNext()) {
            when (reader.selectName(options)) {

                // HandleUserId
                0 -> {
                    userId = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId", reader)
                }
                -1 -> {
                    // Unmatched names are skipped together with their value so the loop stays
                    // aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return LoggedIn.Data(userId ?: throw Util.missingProperty("userId", "userId", reader))
    }

    /**
     * toString
     *
     * @return String
     */
    override fun toString(): String = buildString(35) {
        // Capacity 35 is the exact length: 21 for the prefix, 13 for "LoggedIn.Data" and 1 for the
        // bracket.
        append("GeneratedJsonAdapter(").append("LoggedIn.Data").append(')')
    }

    override fun toJson(writer: JsonWriter, value: LoggedIn.Data?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        dataAdapter.toJson(writer, value.userId)
        writer.endObject()
    }
}
