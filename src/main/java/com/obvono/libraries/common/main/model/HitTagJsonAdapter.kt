/*
 * Reads and writes HitTag as a JSON object whose one required member is named "data", passing the
 * nested value to the Moshi adapter for HitTag.Data. Unknown names are skipped, and a null or
 * absent "data" raises a JsonDataException built by Moshi's Util with the reader's path.
 */
package com.obvono.libraries.common.main.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * HitTagJsonAdapter - JsonAdapter for HitTag
 *
 */
class HitTagJsonAdapter(moshi: Moshi) : JsonAdapter<HitTag>() {

    /**
     * Member
     *
     */
    private val options = JsonReader.Options.of("data")
    /**
     * Looked up once at construction and reused for every read and write of the nested value.
     */
    private val dataAdapter = moshi.adapter<HitTag.Data>(HitTag.Data::class.java, emptySet(), "data")

    /**
     * fromJson
     *
     * @param reader
     * @return HitTag
     */
    override fun fromJson(reader: JsonReader): HitTag
    {
        var data: HitTag.Data? = null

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
                    // A -1 from selectName leaves the name unread, so the name is skipped before
                    // its value; with a duplicate "data" key the later value wins.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return HitTag(data ?: throw Util.missingProperty("data_", "data", reader))
    }

    /**
     * toString
     *
     * @return String
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("HitTag").append(')')
    }

    override fun toJson(writer: JsonWriter, value: HitTag?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
