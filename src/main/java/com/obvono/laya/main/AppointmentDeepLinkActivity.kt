/*
 * Receives an appointment deep link, passes its URL to AppointmentViewModel unless the intent was
 * replayed from recents, and then always starts the main activity for a result. When the main
 * activity returns, its result is ignored and this activity closes along with its task affinity.
 * The view model and logger come from Koin. The result launcher is created as a field, so it
 * already exists when onCreate launches it.
 */
package com.obvono.laya.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.obvono.libraries.actions.Actions
import com.obvono.libraries.components.extensions.finishWithResult
import com.obvono.libraries.logging.LogFilter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class AppointmentDeepLinkActivity : AppCompatActivity() {

    private val viewModel: AppointmentViewModel by viewModel()
    private val logger: LogFilter by inject()

    /**
     * Runs for any result code, including cancel, and never reads the returned data.
     * finishAffinity closes this activity and those below it in the task that share its affinity.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun onMainResult(result: ActivityResult) {
        logger.info("APPOINTMENT DEEPLINK ACTIVITY:: completed main activity")
        finishWithResult()
        setResult(Activity.RESULT_CANCELED)
        finishAffinity()
    }

    /**
     * Registered during construction because AndroidX requires registration before the activity
     * reaches STARTED.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { onMainResult(it) }

    /**
     * True only when both flags are set, as when the task is reopened from recents and Android
     * re-delivers the original intent with its old data.
     */
    private fun isLaunchedFromHistory(): Boolean {
        val wasLaunchedFromHistory =
            (intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK) != 0 &&
                (intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0
        logger.info("APPOINTMENT DEEPLINK ACTIVITY:: wasLaunchedFromHistory $wasLaunchedFromHistory")
        return wasLaunchedFromHistory
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logger.info("APPOINTMENT DEEPLINK ACTIVITY:: onCreate")
        intent.data?.also { url ->
            logger.info("APPOINTMENT DEEPLINK ACTIVITY:: has intent data $url")
            // Skipping replays keeps an old link from being stored again. The flag is saved before
            // the URL is handed over.
            if (!isLaunchedFromHistory()) {
                logger.info("APPOINTMENT DEEPLINK ACTIVITY:: saving deeplink URL")
                viewModel.saveFlag("true")
                viewModel.openDeepLink(url.toString())
            } else {
                logger.info("APPOINTMENT DEEPLINK ACTIVITY:: was launched from history")
            }
        }

        // Main is launched on every path, whether or not the intent has data.
        logger.info("APPOINTMENT DEEPLINK ACTIVITY:: launching main")
        resultLauncher.launch(Actions.openMainActivity(this))
    }
}
