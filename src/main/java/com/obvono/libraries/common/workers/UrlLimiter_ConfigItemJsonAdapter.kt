/*
 * Reads and writes a UrlLimiter.ConfigItem as a JSON object with one required key, "pattern",
 * whose value goes through the Regex adapter resolved from Moshi. fromJson walks the object, keeps
 * the "pattern" value and skips every other key, then builds the item after endObject; toJson
 * writes the same single key.
 */
package com.obvono.libraries.common.workers

import com.obvono.libraries.common.workers.UrlLimiter.ConfigItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UrlLimiter_ConfigItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConfigItem>() {
  /**
   * selectName returns 0 for "pattern" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pattern")

  private val patternAdapter: JsonAdapter<Regex> = moshi.adapter(Regex::class.java, emptySet(),
      "pattern")

  public override fun fromJson(reader: JsonReader): ConfigItem {
    var pattern: Regex? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // If the Regex adapter yields null, reading fails here instead of treating the key as
          // absent; if the key repeats, the later value wins.
          pattern = patternAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pattern",
              "pattern", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reaching here without a pattern key throws missingProperty rather than building an
    // incomplete ConfigItem.
    return ConfigItem(
        pattern = pattern ?: throw Util.missingProperty("pattern", "pattern", reader)
    )
  }

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("UrlLimiter.ConfigItem").append(')') }

  /**
   * A null ConfigItem is refused; callers that must write nulls wrap this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: ConfigItem?) {
      if (value == null) {
          throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("pattern")
      patternAdapter.toJson(writer, value.pattern)
      writer.endObject()
  }
}
