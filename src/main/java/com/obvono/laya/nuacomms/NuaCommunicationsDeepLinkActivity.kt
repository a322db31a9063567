/*
 * Passes an incoming link on to another screen and stays only until that screen returns. Both
 * result launchers are property initializers, so they are registered before the activity starts,
 * as the Activity Result API requires. Each callback finishes this activity, whatever the result.
 * The logger comes from Koin lazily on first use, and the base URL comes from Koin in onCreate.
 */
package com.obvono.laya.nuacomms

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.obvono.features.devsettings.localstorage.DevSettingsStorage
import com.obvono.libraries.actions.Actions
import com.obvono.libraries.components.extensions.finishWithResult
import com.obvono.libraries.logging.LogFilter
import org.koin.android.ext.android.getKoin

/**
 * Entry point for nua-comms deep links.
 *
 * When this activity is launched with intent data, we check if it was launched from history
 * using the intent flags.
 * If it was not, we launch the nua-comms intent with the deep link url.
 * If it was, we only launch the main activity.
 * When the launched activity returns, this activity finishes too.
 */
class NuaCommunicationsDeepLinkActivity : AppCompatActivity() {
  private val logger by lazy { getKoin().get<LogFilter>(clazz = LogFilter::class) }

  private val nuaCommsLauncher =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
      onNuaCommsResult(it)
    }

  private fun onNuaCommsResult(result: ActivityResult) {
    logger.info("NUA COMMUNICATION DEEPLINK ACTIVITY:: completed nuaComms activity")
    finishWithResult()
  }

  private val mainLauncher =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
      onMainActivityResult(it)
    }

  private fun onMainActivityResult(result: ActivityResult) {
    logger.info("NUA COMMUNICATION DEEPLINK ACTIVITY:: completed main activity")
    finishWithResult()
  }

  private fun wasLaunchedFromHistory(): Boolean {
    // Both flags must be set. FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY without FLAG_ACTIVITY_NEW_TASK
    // counts as a normal launch. The infix and binds tighter than !=, so each side reads as (flags
    // and FLAG) != 0.
    val wasLaunchedFromHistory =
      intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0 && intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY != 0
    logger.info("NUA COMMUNICATION DEEPLINK ACTIVITY:: wasLaunchedFromHistory $wasLaunchedFromHistory")
    return wasLaunchedFromHistory
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    logger.info("NUA COMMUNICATION DEEPLINK ACTIVITY:: onCreate")
    // Only a link to the app's own site opens in the bridged web view.
    val base = Uri.parse(getKoin().get<DevSettingsStorage>().getBaseUrl())
    // Authority compares host and port together. With a base authority of host:8080, a link to the
    // same host with no port is rejected. A link with another scheme is also rejected, and data
    // becomes null.
    val data = intent.data?.takeIf { it.scheme == base.scheme && it.authority == base.authority }
    if (data != null) {
      logger.info("NUA COMMUNICATION DEEPLINK ACTIVITY:: has intent data $data")
      if (!wasLaunchedFromHistory()) {
        logger.info("NUA COMMUNICATION DEEPLINK ACTIVITY:: launching main")
        // launched in the normal way: pass the deep link url through to nua comms
        nuaCommsLauncher.launch(Actions.openNuaComms(this, data))
      } else {
        logger.info("NUA COMMUNICATION DEEPLINK ACTIVITY:: was launched from history")
        logger.info("NUA COMMUNICATION DEEPLINK ACTIVITY:: launching main")
        // launched from history: only open the main activity instead of launching nua comms again
        mainLauncher.launch(Actions.openMainActivity(this))
      }
    } else {
      // When no link matches, nothing is launched and this activity does not finish here.
      logger.info("NUA COMMUNICATION DEEPLINK ACTIVITY:: no url passed")
    }
  }
}
