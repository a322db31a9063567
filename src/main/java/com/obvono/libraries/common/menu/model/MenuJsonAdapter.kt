/*
 * Converts Menu to and from a JSON object with the string key name and the object key data. The
 * data value is handled by the Data adapter from the supplied Moshi, and unknown keys are skipped
 * on read.
 */
package com.obvono.libraries.common.menu.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MenuJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Menu>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "data")

  private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val dataAdapter: JsonAdapter<Menu.Data> = moshi.adapter(Menu.Data::class.java, emptySet(),
      "data")

  override fun fromJson(reader: JsonReader): Menu {
    reader.beginObject()
    var name: String? = null
    var data: Menu.Data? = null
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value. A JSON null under either key throws
      // immediately.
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
    // Missing keys are reported here, after endObject, so the whole object has been consumed
    // before the error.
    return Menu(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  /**
   * Writes name before data, whatever order they were read in.
   */
  override fun toJson(writer: JsonWriter, value_: Menu?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nameAdapter.toJson(writer, value_.name)
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  override fun toString(): String = buildString(26) {
    append("GeneratedJsonAdapter(").append("Menu").append(')') }
}
