/*
 * Reads and writes HideSideMenu.Data as a JSON object holding one string under result, using a
 * String adapter taken from the given Moshi.
 */
package com.obvono.libraries.common.menu.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HideSideMenu_DataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HideSideMenu.Data>() {
  private val options: JsonReader.Options = JsonReader.Options.of("result")

  private val resultAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "result")

  override fun fromJson(reader: JsonReader): HideSideMenu.Data {
    reader.beginObject()
    var result: String? = null
    while (reader.hasNext()) {
      // Only result is matched, at index 0. Any other key is skipped together with its whole
      // value, so nested objects or arrays under it are passed over.
      when (reader.selectName(options)) {
        0 -> result = resultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result", "result",
            reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Throws if result never appeared. A JSON null under result has already thrown inside the
    // loop.
    return HideSideMenu.Data(
        result = result ?: throw Util.missingProperty("result", "result", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: HideSideMenu.Data?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result")
    resultAdapter.toJson(writer, value_.result)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(").append("HideSideMenu.Data").append(')') }
}
