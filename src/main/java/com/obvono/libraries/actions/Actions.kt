/*
 * Builds intents that open screens by action string. createIntent pins each intent to the caller's
 * own package, so only components in this app can resolve it. Extras use fixed keys that the
 * receiving activities read back. For example, openNuaComms stores url.toString() under the same
 * key as NuaCommunicationsActivity.TYPE.
 */
package com.obvono.libraries.actions

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.obvono.libraries.actions.args.VideoConsultationArgs
import com.obvono.libraries.model.OpenTokConfig

object Actions {
  fun openHealthConnect(context: Context): Intent {
    return context.createIntent("com.obvono.libraries.healthconnect.HealthConnectActivity.open")
  }

  fun openMainActivity(context: Context, mainType: String? = null): Intent {
    return context.createIntent("com.obvono.libraries.common.x_reviewing.main.MainActivity.open")
      .putExtra("com.obvono.libraries.actions.extra.maintype", mainType)
  }

  fun openNuaComms(context: Context, url: Uri): Intent {
    return context.createIntent("com.obvono.laya.nuacomms.NuaCommsActivity.open")
      .putExtra("com.obvono.libraries.actions.extra.nuacommstype", url.toString())
  }

  fun openVideoConsultation(context: Context,
    config: OpenTokConfig,
    originUrl: String?,
    isLbt: Boolean,
    withTurbolinksAdapter: Boolean,
    resultKey: String
  ): Intent {
    return context.createIntent("com.obvono.libraries.video.VideoConsultationRoomActivity.open")
      .putExtra(
        "com.obvono.libraries.actions.extra.videoconsultationtype",
        VideoConsultationArgs(config, originUrl, withTurbolinksAdapter, isLbt)
      )
      .putExtra("com.obvono.libraries.actions.extra.result_key", resultKey)
  }

  /**
   * setPackage limits resolution to this app's own package.
   */
  private fun Context.createIntent(action: String): Intent = Intent(action).setPackage(packageName)

}
