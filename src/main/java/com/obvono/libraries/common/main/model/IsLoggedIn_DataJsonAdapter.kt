/*
 * Reads and writes IsLoggedIn.Data as a JSON object with a single required string, "result",
 * decoded and encoded by Moshi's String adapter. Unknown names are skipped, so
 * {"result":"x","extra":1} yields IsLoggedIn.Data("x"), while {"extra":1} or {"result":null}
 * raises a JsonDataException.
 */
package com.obvono.libraries.common.main.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * IsLoggedIn_DataJsonAdapter
 */
class IsLoggedIn_DataJsonAdapter(moshi: Moshi) : JsonAdapter<IsLoggedIn.Data>()
{
    /**
     * Member
     *
     */
    private val options = JsonReader.Options.of("result")
    private val dataAdapter = moshi.adapter<String>(String::class.java, emptySet(), "result")

    /**
     * fromJson
     *
     * @param reader
     * @return IsLoggedIn.Data
     */
    override fun fromJson(reader: JsonReader): IsLoggedIn.Data
    {
        // Null here means the key has not been seen yet; the check before returning turns that
        // into a missing-property error.
        var result: String? = null

        // Handle object
        reader.beginObject()

        value@while (reader.hasNext()) {
            when (reader.selectName(options)) {

                // Handle Result
                0 -> {
                    result = dataAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("result", "result", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue() }
            }
        }
        // endObject needs the loop to have consumed every member, which both branches do.
        reader.endObject()

        return IsLoggedIn.Data(result ?: throw Util.missingProperty("result", "result", reader))
    }

    /**
     * toString
     *
     * @return String
     */
    override fun toString(): String = buildString(37) {
        // Capacity 37 fits the text exactly: 21 for the prefix, 15 for "IsLoggedIn.Data" and 1 for
        // the bracket.
        append("GeneratedJsonAdapter(").append("IsLoggedIn.Data").append(')')
    }

    override fun toJson(writer: JsonWriter, value: IsLoggedIn.Data?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        dataAdapter.toJson(writer, value.result)
        writer.endObject()
    }
}
