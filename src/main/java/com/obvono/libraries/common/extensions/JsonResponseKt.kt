/*
 * Parses a JSON string into the requested class using the Moshi instance from Koin, and passes the
 * result to a callback only when parsing gives a non-null object. A null string, the literal
 * "null", a null parse result and Moshi failures are logged through LogFilter instead of being
 * thrown. The message's "name" field is read first so that log lines can be labelled with it.
 */
package com.obvono.libraries.common.extensions

import com.obvono.libraries.logging.LogFilter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.json.JSONObject
import org.koin.java.KoinJavaComponent.getKoin

/**
 * Utility extension to parse a JSON string into a type [T] and dispatch the result to a consumer.
 *
 * It handles null JSON, "null" string responses, and JSON parsing errors by logging them to the [LogFilter].
 *
 * @param T The class type to parse into.
 * @param clazz The [Class] instance of type [T].
 * @param source A string indicating the source of the request (for logging).
 * @param json The JSON string to parse.
 * @param action Consumer providing the parsed object [T] if successful.
 */
fun <T : Any> parseJsonAndDispatch(
    clazz: Class<T>,
    source: String,
    json: String?,
    action: (T) -> Unit
) {
    val logger = getKoin().get<LogFilter>()
    if (json == null) {
        logger.info("$source json is null")
        return
    }
    if (json == "null") {
        logger.info("$source response=\"null\"")
        return
    }
    // This runs outside the try, so text that is not a JSON object throws a JSONException to the
    // caller. A missing "name" field gives an empty label.
    val name = JSONObject(json).optString("name")
    try {
        val moshi: Moshi = getKoin().get()
        val adapter = moshi.adapter(clazz)
        val response = adapter.fromJson(json)
        if (response != null) {
            action(response)
        } else {
            logger.info("$source $name response=null")
        }
    } catch (jde: JsonDataException) {
        // JsonDataException, raised for type or shape mismatches, gets its own log label. Any
        // other failure, such as malformed input reaching Moshi, falls to the general catch.
        logger.error("$source $name JsonDataException - ${jde.message}")
    } catch (e: Exception) {
        logger.error("$source $name Exception - ${e.message}")
    }
}
