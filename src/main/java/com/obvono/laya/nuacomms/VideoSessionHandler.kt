/*
 * Turns a parsed VideoSessionData into a video consultation. handleMessage casts the message, and
 * launchVideoConsultation puts apiKey, videoSessionId and token into an OpenTokConfig. It then
 * starts the consultation room and finishes the web activity that hosts it.
 */
package com.obvono.laya.nuacomms

import com.obvono.laya.R
import com.obvono.libraries.actions.Actions
import com.obvono.libraries.model.OpenTokConfig

class VideoSessionHandler(private val activity: BaseWebActivity) : JsBridge() {
  override val messageType: Class<*>
    get() = VideoSessionData::class.java

  public override fun handleMessage(message: Any) {
    launchVideoConsultation(message as VideoSessionData)
  }

  protected fun launchVideoConsultation(message: VideoSessionData) {
    val openTokConfig = OpenTokConfig(
      "",
      message.apiKey,
      message.videoSessionId,
      message.token,
      "",
      "",
      "",
      "",
      "",
      activity.getString(R.string.waiting_label),
      null,
      null
    )

    // RESULT_KEY is passed as the value and is also the extra's name inside openVideoConsultation.
    val intent = Actions.openVideoConsultation(
      activity,
      openTokConfig,
      originUrl = null,
      isLbt = false,
      withTurbolinksAdapter = true,
      resultKey = RESULT_KEY
    )

    activity.startActivity(intent)
    // Finishing removes the web page from the back stack, so leaving the consultation does not
    // show it again.
    activity.finish()
  }

  companion object {
    const val RESULT_KEY = "com.obvono.libraries.actions.extra.result_key"
  }
}
