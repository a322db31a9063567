/*
 * Web activity that loads the URL put in the intent by Actions.openNuaComms and shows
 * VideoSessionHandler to the page as the object named nua.
 */
package com.obvono.laya.nuacomms

/**
 * Shows the result of loading a URL in a webview.
 *
 * The initial URL comes from the intent's extra [TYPE].
 *
 * The loaded page can call `postMessage` on the handlers in [handlers] with a single JSON string
 * (such as a [VideoSessionData]) for the activity to handle.
 */
class NuaCommunicationsActivity : BaseWebActivity() {
  companion object {
    /**
     * Same key that Actions.openNuaComms uses for the URL extra.
     */
    const val TYPE = "com.obvono.libraries.actions.extra.nuacommstype"
  }

  override val initialUrl: String
    get() = intent.extras?.getString(TYPE) ?: error("Missing initial URL")

  override val handlers = mapOf(
    "nua" to NuaCommunicationsHandlerFactory::class.java
  )
}
