/*
 * Converts SessionInfoResult.Data to and from a JSON object whose seven keys are all optional. Six
 * string fields share one String adapter, and the boolean field uses a boxed Boolean adapter, so
 * JSON null and a missing key both leave a field null. Reading never throws for absent values; it
 * still fails if the JSON value has the wrong type. Writing emits every key in a fixed order,
 * whatever order the input used. Unknown keys are dropped on read, so they do not survive a round
 * trip.
 */
package com.obvono.libraries.common.turbo.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class SessionInfoResult_DataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SessionInfoResult.Data>() {
    /**
     * The indexes follow this order: 0 cookieId through 6 userPersonalisation. The when branches
     * below must keep the same numbering.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cookieId", "cookieValue",
        "appDomain", "marketingDomain", "userId", "consentURL", "userPersonalisation")
    /**
     * This one String adapter is reused for all six string fields. It accepts JSON null, so it
     * needs no null check.
     */
    private val cookieIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "cookieId")
    /**
     * javaObjectType asks Moshi for the boxed Boolean adapter, which decodes JSON null to null
     * where the primitive adapter would fail.
     */
    private val userPersonalisationAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "userPersonalisation")

    override fun fromJson(reader: JsonReader): SessionInfoResult.Data {
        reader.beginObject()
        var cookieId: String? = null
        var cookieValue: String? = null
        var appDomain: String? = null
        var marketingDomain: String? = null
        var userId: String? = null
        var consentURL: String? = null
        var userPersonalisation: Boolean? = null
        // No required keys exist, so {} yields a Data with all seven fields null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> cookieId = cookieIdAdapter.fromJson(reader)
                1 -> cookieValue = cookieIdAdapter.fromJson(reader)
                2 -> appDomain = cookieIdAdapter.fromJson(reader)
                3 -> marketingDomain = cookieIdAdapter.fromJson(reader)
                4 -> userId = cookieIdAdapter.fromJson(reader)
                5 -> consentURL = cookieIdAdapter.fromJson(reader)
                6 -> userPersonalisation = userPersonalisationAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SessionInfoResult.Data(
            cookieId = cookieId,
            cookieValue = cookieValue,
            appDomain = appDomain,
            marketingDomain = marketingDomain,
            userId = userId,
            consentURL = consentURL,
            userPersonalisation = userPersonalisation
        )
    }

    override fun toJson(writer: JsonWriter, value: SessionInfoResult.Data?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        // Null fields are handed to the adapters as well. Moshi writes them as JSON null only when
        // serializeNulls is on; otherwise the key is omitted.
        writer.beginObject()
        writer.name("cookieId")
        cookieIdAdapter.toJson(writer, value.cookieId)
        writer.name("cookieValue")
        cookieIdAdapter.toJson(writer, value.cookieValue)
        writer.name("appDomain")
        cookieIdAdapter.toJson(writer, value.appDomain)
        writer.name("marketingDomain")
        cookieIdAdapter.toJson(writer, value.marketingDomain)
        writer.name("userId")
        cookieIdAdapter.toJson(writer, value.userId)
        writer.name("consentURL")
        cookieIdAdapter.toJson(writer, value.consentURL)
        writer.name("userPersonalisation")
        userPersonalisationAdapter.toJson(writer, value.userPersonalisation)
        writer.endObject()
    }

    /**
     * 44 = 21 + 22 + 1, the exact length of the text built.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("SessionInfoResult.Data").append(')') }
}
