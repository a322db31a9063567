/*
 * Moshi adapter for CredentialsData that only parses. It walks the JSON object, fills name through
 * the String adapter and data through the Credentials adapter, and builds the object after the
 * closing brace is read.
 */
package com.obvono.libraries.biometrics.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CredentialsDataJsonAdapter(moshi: Moshi) : JsonAdapter<CredentialsData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "name")

    private val credentialsAdapter: JsonAdapter<Credentials> =
        moshi.adapter<Credentials>(Credentials::class.java, emptySet(), "data")

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "CredentialsData" + ")"
    }

    override fun fromJson(reader: JsonReader): CredentialsData {
        var name: String? = null
        var data: Credentials? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for an unknown key, which is
            // skipped together with its value. A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Both fields are required. An explicit JSON null throws unexpectedNull here,
                // while an absent key throws missingProperty after endObject; for example,
                // {"name":"n"} on its own fails on data.
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                    "name", reader)
                1 -> data = credentialsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
                    reader)
            }
        }
        reader.endObject()
        return CredentialsData(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    /**
     * CredentialsData keeps its name private, so it is read from a login message and never
     * written.
     */
    override fun toJson(writer: JsonWriter, value: CredentialsData?) {
        throw UnsupportedOperationException("CredentialsData is only read")
    }
}
