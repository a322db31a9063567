/*
 * Converts UrlLimiter.Config to and from a JSON object with three required keys: "_version", which
 * is read into schemaVersion, "allowHostRelativeUrls" and "allowList". Each value goes through its
 * own adapter, resolved from Moshi once in the constructor. fromJson keeps values in nullable
 * locals while walking the object and builds Config only after endObject, so key order in the
 * input does not matter; toJson writes the keys in one fixed order.
 */
package com.obvono.libraries.common.workers

import com.obvono.libraries.common.workers.UrlLimiter.Config
import com.obvono.libraries.common.workers.UrlLimiter.ConfigItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class UrlLimiter_ConfigJsonAdapter : JsonAdapter<Config> {
  private val options: JsonReader.Options

  private val schemaVersionAdapter: JsonAdapter<Long>

  private val allowHostRelativeUrlsAdapter: JsonAdapter<Boolean>

  private val allowListAdapter: JsonAdapter<List<ConfigItem>>

  public constructor(moshi: Moshi) {
    // Order here fixes the selectName indexes: 0 is "_version", 1 "allowHostRelativeUrls", 2
    // "allowList". The JSON key "_version" differs from the property name schemaVersion, which
    // appears only as the label in error messages.
    this.options = JsonReader.Options.of("_version", "allowHostRelativeUrls", "allowList")

  this.schemaVersionAdapter = moshi.adapter(Long::class.java, emptySet(),
      "schemaVersion")
  this.allowHostRelativeUrlsAdapter = moshi.adapter(Boolean::class.java,
      emptySet(), "allowHostRelativeUrls")
  // newParameterizedType keeps the element type ConfigItem, which a bare List class token would
  // lose to erasure.
  this.allowListAdapter = moshi.adapter(Types.newParameterizedType(List::class.java,
      ConfigItem::class.java), emptySet(), "allowList")
  }

  public override fun fromJson(reader: JsonReader): Config {
    var schemaVersion: Long? = null
    var allowHostRelativeUrls: Boolean? = null
    var allowList: List<ConfigItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For any known key, an explicit JSON null throws unexpectedNull naming both the property
      // and the JSON key; a repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> {
          schemaVersion = schemaVersionAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("schemaVersion", "_version", reader)
        }
        1 -> {
          allowHostRelativeUrls = allowHostRelativeUrlsAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("allowHostRelativeUrls", "allowHostRelativeUrls", reader)
        }
        2 -> {
          allowList = allowListAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("allowList", "allowList", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole unknown value, nested objects and arrays included, so the
          // loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All three keys are required and are checked in this order. Example:
    // {"_version":1,"allowList":[]} fails with missingProperty for allowHostRelativeUrls.
    return Config(
        schemaVersion = schemaVersion ?: throw Util.missingProperty("schemaVersion", "_version",
            reader),
        allowHostRelativeUrls = allowHostRelativeUrls ?: throw
            Util.missingProperty("allowHostRelativeUrls", "allowHostRelativeUrls", reader),
        allowList = allowList ?: throw Util.missingProperty("allowList", "allowList", reader)
    )
  }

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("UrlLimiter.Config").append(')') }

  /**
   * Writes schemaVersion under "_version", the same key fromJson reads, so output round-trips.
   */
  override fun toJson(writer: JsonWriter, value: Config?) {
      if (value == null) {
          throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("_version")
      schemaVersionAdapter.toJson(writer, value.schemaVersion)
      writer.name("allowHostRelativeUrls")
      allowHostRelativeUrlsAdapter.toJson(writer, value.allowHostRelativeUrls)
      writer.name("allowList")
      allowListAdapter.toJson(writer, value.allowList)
      writer.endObject()
  }
}
