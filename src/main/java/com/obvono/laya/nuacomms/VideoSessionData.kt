/*
 * Gson target for postMessage JSON. @Keep keeps the field names matching the JSON keys.
 */
package com.obvono.laya.nuacomms

import androidx.annotation.Keep

@Keep
data class VideoSessionData(
  val apiKey: String,
  val token: String,
  val videoSessionId: String
)
