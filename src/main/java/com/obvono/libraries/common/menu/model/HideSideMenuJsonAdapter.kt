/*
 * Converts HideSideMenu to and from a JSON object with the keys name and data. Each value goes to
 * an adapter taken from the Moshi instance passed in, and the data value goes through the adapter
 * for the nested Data class.
 */
package com.obvono.libraries.common.menu.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HideSideMenuJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HideSideMenu>() {
  /**
   * The order of these keys fixes the indexes selectName returns: 0 for name, 1 for data and -1
   * for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "data")

  private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val dataAdapter: JsonAdapter<HideSideMenu.Data> =
      moshi.adapter(HideSideMenu.Data::class.java, emptySet(), "data")

  override fun fromJson(reader: JsonReader): HideSideMenu {
    reader.beginObject()
    var name: String? = null
    var data: HideSideMenu.Data? = null
    // Keys may come in any order. A repeated key keeps its last value, and an explicit JSON null
    // for either field throws at once.
    while (reader.hasNext()) {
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
    // A key that never appeared is reported only here, after the whole object has been consumed.
    return HideSideMenu(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: HideSideMenu?) {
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

  override fun toString(): String = buildString(34) {
    append("GeneratedJsonAdapter(").append("HideSideMenu").append(')') }
}
