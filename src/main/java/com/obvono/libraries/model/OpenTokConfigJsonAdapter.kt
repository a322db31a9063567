/*
 * Reads and writes OpenTokConfig as a flat JSON object of twelve string fields. The nine required
 * fields go through a non-null String adapter and the three optional ones through a nullable one.
 * fromJson fills one local per key as the keys arrive, in any order. It checks for missing
 * required keys only after the object has been closed.
 */
package com.obvono.libraries.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class OpenTokConfigJsonAdapter(moshi: Moshi) : JsonAdapter<OpenTokConfig>() {
  /**
   * Order matters here, because selectName returns the position of the matched key and the when
   * branches in fromJson match on those positions 0 to 11. Inserting a key shifts every later
   * index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("videoConsultationId", "apiKey",
      "videoSessionId", "token", "clinicianName", "publishingStartUrl", "publishingStopUrl",
      "onConnectAttemptUrl", "onDisconnectAttemptUrl", "waitingLabel", "postHangUpPath",
      "postHangUpAction")

  /**
   * A single instance serves all nine required fields, whatever field name it was looked up with.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "videoConsultationId")

  /**
   * Used for the three optional fields, so a JSON null for them is stored as null instead of
   * raising an error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "waitingLabel")

  /**
   * The capacity 35 equals the result length: 21 for the prefix, 13 for OpenTokConfig and 1 for
   * the parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("OpenTokConfig").append(')')
  }

  override fun fromJson(reader: JsonReader): OpenTokConfig {
    // Every local starts null, so after the loop a null required local means its key never
    // appeared.
    var videoConsultationId: String? = null
    var apiKey: String? = null
    var videoSessionId: String? = null
    var token: String? = null
    var clinicianName: String? = null
    var publishingStartUrl: String? = null
    var publishingStopUrl: String? = null
    var onConnectAttemptUrl: String? = null
    var onDisconnectAttemptUrl: String? = null
    var waitingLabel: String? = null
    var postHangUpPath: String? = null
    var postHangUpAction: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for a required key fails here, as it is read. For example,
        // {"apiKey":null} throws at index 1.
        0 -> videoConsultationId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("videoConsultationId", "videoConsultationId", reader)
        1 -> apiKey = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("apiKey", "apiKey", reader)
        2 -> videoSessionId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("videoSessionId", "videoSessionId", reader)
        3 -> token = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("token", "token", reader)
        4 -> clinicianName = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("clinicianName", "clinicianName", reader)
        5 -> publishingStartUrl = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("publishingStartUrl", "publishingStartUrl", reader)
        6 -> publishingStopUrl = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("publishingStopUrl", "publishingStopUrl", reader)
        7 -> onConnectAttemptUrl = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("onConnectAttemptUrl", "onConnectAttemptUrl", reader)
        8 -> onDisconnectAttemptUrl = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("onDisconnectAttemptUrl", "onDisconnectAttemptUrl", reader)
        // Optional keys accept null and also stay null when absent. A repeated key keeps the last
        // value read.
        9 -> waitingLabel = nullableStringAdapter.fromJson(reader)
        10 -> postHangUpPath = nullableStringAdapter.fromJson(reader)
        11 -> postHangUpAction = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including nested objects or arrays, so the loop
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    // The reader must be moved past the closing brace before the required-key checks below run.
    reader.endObject()
    // Any required local still null here raises missingProperty. The checks run in parameter
    // order, so if several keys are missing, the first one in that order is reported.
    return OpenTokConfig(
        videoConsultationId = videoConsultationId ?:
            throw Util.missingProperty("videoConsultationId", "videoConsultationId", reader),
        apiKey = apiKey ?: throw Util.missingProperty("apiKey", "apiKey", reader),
        videoSessionId = videoSessionId ?:
            throw Util.missingProperty("videoSessionId", "videoSessionId", reader),
        token = token ?: throw Util.missingProperty("token", "token", reader),
        clinicianName = clinicianName ?:
            throw Util.missingProperty("clinicianName", "clinicianName", reader),
        publishingStartUrl = publishingStartUrl ?:
            throw Util.missingProperty("publishingStartUrl", "publishingStartUrl", reader),
        publishingStopUrl = publishingStopUrl ?:
            throw Util.missingProperty("publishingStopUrl", "publishingStopUrl", reader),
        onConnectAttemptUrl = onConnectAttemptUrl ?:
            throw Util.missingProperty("onConnectAttemptUrl", "onConnectAttemptUrl", reader),
        onDisconnectAttemptUrl = onDisconnectAttemptUrl ?:
            throw Util.missingProperty("onDisconnectAttemptUrl", "onDisconnectAttemptUrl", reader),
        waitingLabel = waitingLabel,
        postHangUpPath = postHangUpPath,
        postHangUpAction = postHangUpAction
    )
  }

  override fun toJson(writer: JsonWriter, value_: OpenTokConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as the options list, although fromJson does not depend on
    // that order.
    writer.beginObject()
    writer.name("videoConsultationId")
    stringAdapter.toJson(writer, value_.videoConsultationId)
    writer.name("apiKey")
    stringAdapter.toJson(writer, value_.apiKey)
    writer.name("videoSessionId")
    stringAdapter.toJson(writer, value_.videoSessionId)
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.name("clinicianName")
    stringAdapter.toJson(writer, value_.clinicianName)
    writer.name("publishingStartUrl")
    stringAdapter.toJson(writer, value_.publishingStartUrl)
    writer.name("publishingStopUrl")
    stringAdapter.toJson(writer, value_.publishingStopUrl)
    writer.name("onConnectAttemptUrl")
    stringAdapter.toJson(writer, value_.onConnectAttemptUrl)
    writer.name("onDisconnectAttemptUrl")
    stringAdapter.toJson(writer, value_.onDisconnectAttemptUrl)
    // The optional fields use the nullable adapter, so a null value is handed to the writer
    // instead of being rejected.
    writer.name("waitingLabel")
    nullableStringAdapter.toJson(writer, value_.waitingLabel)
    writer.name("postHangUpPath")
    nullableStringAdapter.toJson(writer, value_.postHangUpPath)
    writer.name("postHangUpAction")
    nullableStringAdapter.toJson(writer, value_.postHangUpAction)
    writer.endObject()
  }

}
