/*
 * Reads a Visit from a JSON object like the one below while keeping Visit's constructor defaults
 * for absent names. Each recognised name clears one bit in a mask. If all eight names were
 * present, the normal constructor runs. Otherwise Kotlin's defaults constructor is found by
 * reflection and given the mask, so it fills in the missing arguments.
 */
package com.obvono.libraries.navigation.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ```
 * {
 *    "action":"advance",
 *    "authenticateBeforeLoad":true,
 *    "baseURL":"https://app.example/",
 *    "fullReload":false,
 *    "location":"/workouts/mytrainings.html",
 *    "openInBrowser":false,
 *    "turbolinksEnabled":true
 * }
 * ```
 */
class VisitJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Visit>() {
    /**
     * Each name's position is both the index selectName returns and the mask bit cleared for it:
     * location is bit 0 and baseURL is bit 7. Reordering requires changing the branches and masks
     * too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("location", "action",
            "fullReload", "authenticateBeforeLoad", "authenticationCodeProvider",
            "turbolinksEnabled", "openInBrowser", "baseURL")

    /**
     * Used for location, authenticationCodeProvider and baseURL, which store a JSON null as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "location")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "action")

    /**
     * Shared by the four flags: a JSON null throws, while an absent flag takes its default through
     * the mask.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, kotlin.collections.emptySet(), "fullReload")

    override fun toString(): String = "GeneratedJsonAdapter(${"Visit"})"

    override fun fromJson(reader: JsonReader): Visit {
        // These start values are placeholders; for any absent name the defaults constructor uses
        // Visit's own default instead, so turbolinksEnabled starts false here but ends true.
        var location: String? = null
        var action: String? = null
        var fullReload: Boolean = false
        var authenticateBeforeLoad: Boolean = false
        var authenticationCodeProvider: String? = null
        var turbolinksEnabled: Boolean = false
        var openInBrowser: Boolean = false
        var baseURL: String? = null
        // Starts with all 32 bits set; each branch clears its bit, and a repeated name changes
        // nothing further.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                 0 -> {
                    location = nullableStringAdapter.fromJson(reader)
                     mask = mask and 0xfffffffe.toInt()
                 }
                 1 -> {
                    action = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action", "action", reader)
                     mask = mask and 0xfffffffd.toInt()
                 }
                 2 -> {
                    fullReload = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fullReload", "fullReload", reader)
                     mask = mask and 0xfffffffb.toInt()
                 }
                 3 -> {
                    authenticateBeforeLoad = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authenticateBeforeLoad", "authenticateBeforeLoad", reader)
                     mask = mask and 0xfffffff7.toInt()
                 }
                 4 -> {
                    authenticationCodeProvider = nullableStringAdapter.fromJson(reader)
                     mask = mask and 0xffffffef.toInt()
                 }
                 5 -> {
                    turbolinksEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("turbolinksEnabled", "turbolinksEnabled", reader)
                     mask = mask and 0xffffffdf.toInt()
                 }
                 6 -> {
                    openInBrowser = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("openInBrowser", "openInBrowser", reader)
                     mask = mask and 0xffffffbf.toInt()
                 }
                 7 -> {
                    baseURL = nullableStringAdapter.fromJson(reader)
                     mask = mask and 0xffffff7f.toInt()
                 }
                 -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff00 means bits 0 to 7 are all clear, that is, every name appeared. An object with
        // only location and action leaves 0xfffffffc, so the reflective path runs.
        return if (mask == 0xffffff00.toInt()) {
            // action is non-null here because bit 1 clears only after branch 1 reads a non-null
            // value.
            Visit(
                location = location,
                action = action as String,
                fullReload = fullReload,
                authenticateBeforeLoad = authenticateBeforeLoad,
                authenticationCodeProvider = authenticationCodeProvider,
                turbolinksEnabled = turbolinksEnabled,
                openInBrowser = openInBrowser,
                baseURL = baseURL
            )
        } else {
            // The defaults constructor takes the eight properties, then the mask and a marker;
            // once found, it is stored in constructorRef for later calls.
            val constructorToUse = this.constructorRef ?:
                    Visit::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    String::class.java, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Bits still set in the mask select which arguments get defaults; null fills the
            // marker.
            constructorToUse.newInstance(location, action, fullReload,
                    authenticateBeforeLoad, authenticationCodeProvider, turbolinksEnabled, openInBrowser, baseURL, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Visit?) {
        // Only reading is supported.
        throw UnsupportedOperationException()
    }

    @Volatile
    private var constructorRef: Constructor<Visit>? = null
}
