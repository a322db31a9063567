/*
 * Converts OpenTokConfigData to and from a JSON object with the keys "name" and "data". The string
 * goes through Moshi's String adapter and the nested object through the adapter Moshi resolves for
 * OpenTokConfig. fromJson accepts the keys in any order, skips unknown keys and builds the object
 * only after the closing brace. A key given as explicit null fails as soon as it is read, while a
 * key that never appears fails only after the loop.
 */
package com.obvono.libraries.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class OpenTokConfigDataJsonAdapter(moshi: Moshi) : JsonAdapter<OpenTokConfigData>() {
  /**
   * selectName returns the position in this list: 0 for name, 1 for data and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "name")

  private val openTokConfigAdapter: JsonAdapter<OpenTokConfig> =
      moshi.adapter<OpenTokConfig>(OpenTokConfig::class.java, emptySet(), "data")

  /**
   * The capacity 39 equals the length of the result: 21 for the prefix, 17 for OpenTokConfigData
   * and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("OpenTokConfigData").append(')')
  }

  override fun fromJson(reader: JsonReader): OpenTokConfigData {
    var name: String? = null
    var data_: OpenTokConfig? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("name", "name", reader)
        1 -> data_ = openTokConfigAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key appears twice in the input, the last value read wins, because each match overwrites
    // the local.
    return OpenTokConfigData(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        data = data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: OpenTokConfigData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("data")
    openTokConfigAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

}
