/*
 * Moshi adapter for Credentials that reads and writes a flat object with email and password keys.
 * One shared String adapter handles both keys.
 */
package com.obvono.libraries.biometrics.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class CredentialsJsonAdapter(moshi: Moshi) : JsonAdapter<Credentials>() {
    private val options: JsonReader.Options = JsonReader.Options.of("email", "password")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "email")

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "Credentials" + ")"
    }

    override fun fromJson(reader: JsonReader): Credentials {
        var email: String? = null
        var password: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped. A missing or null email or password simply stays null, so
            // {} parses to Credentials(null, null) instead of failing.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> email = stringAdapter.fromJson(reader)
                1 -> password = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return Credentials(
            email = email,
            password = password
        )
    }

    override fun toJson(writer: JsonWriter, value: Credentials?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both names are always written, email first. How a null value appears in the output
        // depends on stringAdapter and the writer's null settings.
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("password")
        stringAdapter.toJson(writer, value.password)
        writer.endObject()
    }
}
