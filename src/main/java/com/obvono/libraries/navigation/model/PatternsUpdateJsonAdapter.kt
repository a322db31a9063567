/*
 * Reads a PatternsUpdate from a JSON object like the one shown below, accepting the names in any
 * order. It builds the object only after the closing brace. Both properties are required.
 */
package com.obvono.libraries.navigation.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * ```
 * {
 *  "key": "trainer_view",
 *  "patterns": ["pattern_1", "pattern_12"]
 * }
 * ```
 */
class PatternsUpdateJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PatternsUpdate>() {
    /**
     * selectName returns the index of the matched name here, 0 for key and 1 for patterns, or -1
     * for any other name, so this order must match the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("key", "patterns")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "key")

    /**
     * Despite its name, a JSON null read through this adapter is rejected in fromJson.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), kotlin.collections.emptySet(), "patterns")

    override fun toString(): String = "GeneratedJsonAdapter(${"PatternsUpdate"})"

    override fun fromJson(reader: JsonReader): PatternsUpdate {
        var key: String? = null
        var value_: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                 // A repeated name keeps its last value, while an explicit null throws at once.
                 0 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
                 1 -> value_ = nullableListOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("patterns", "patterns", reader)
                 -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key or patterns throws missingProperty; an empty object fails on key first.
        return PatternsUpdate(
                key = key ?: throw Util.missingProperty("key", "key", reader),
                patterns = value_ ?: throw Util.missingProperty("patterns", "patterns", reader)
            )
    }

    override fun toJson(writer: JsonWriter, value_: PatternsUpdate?) {
        // Only reading is supported.
        throw UnsupportedOperationException()
    }
}
