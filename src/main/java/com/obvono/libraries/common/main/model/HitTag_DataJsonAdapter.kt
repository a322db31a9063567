/*
 * Reads and writes HitTag.Data as a JSON object with one required string member, "title", using
 * Moshi's String adapter for the value. Other names are skipped, and a null or missing title
 * raises a JsonDataException naming "title" and the reader's path.
 */
package com.obvono.libraries.common.main.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * HitTag_DataJsonAdapter
 *
 */
class HitTag_DataJsonAdapter(moshi: Moshi) : JsonAdapter<HitTag.Data>()
{
    /**
     * Member
     *
     */
    private val options = JsonReader.Options.of("title")
    private val dataAdapter = moshi.adapter<String>(String::class.java, emptySet(), "title")

    /**
     * fromJson
     *
     * @param reader
     * @return HitTag.Data
     */
    override fun fromJson(reader: JsonReader): HitTag.Data
    {
        // Stays null until "title" is read, which lets the final check tell a missing key apart
        // from a successful read.
        var title: String? = null

        // Handle object
        reader.beginObject()

        value@while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = dataAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("title", "title", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Only reached after endObject, so a body like {"other":1} fails here rather than in the
        // loop.
        return HitTag.Data(title ?: throw Util.missingProperty("title", "title", reader))
    }

    /**
     * toString
     *
     * @return String
     */
    override fun toString(): String = buildString(33) {
        // The builder capacity of 33 matches the result: 21 characters of prefix, 11 of
        // "HitTag.Data" and 1 closing bracket.
        append("GeneratedJsonAdapter(").append("HitTag.Data").append(')')
    }

    override fun toJson(writer: JsonWriter, value: HitTag.Data?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        dataAdapter.toJson(writer, value.title)
        writer.endObject()
    }
}
