/*
 * Base for objects that page JavaScript can call. postMessage parses the string with Gson into
 * messageType and passes the result to handleMessage.
 */
package com.obvono.laya.nuacomms

import android.webkit.JavascriptInterface
import com.google.gson.Gson

abstract class JsBridge {
  protected abstract val messageType: Class<*>

  protected abstract fun handleMessage(message: Any)

  @JavascriptInterface
  @Suppress("unused")
  fun postMessage(json: String) {
    val value = Gson().fromJson(json, messageType)
    handleMessage(value)
  }
}
