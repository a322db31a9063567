// Stand-in for the Turbo WebView navigator (a fork of the public Turbo Android library; not served): JSON of its options.
package dev.fenlario.turbo.util

import com.google.gson.Gson

fun Any.toJson(): String = Gson().toJson(this)

internal inline fun <reified T> String.fromJson(): T = Gson().fromJson(this, T::class.java)
