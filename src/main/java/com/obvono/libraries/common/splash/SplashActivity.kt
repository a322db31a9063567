package com.obvono.libraries.common.splash

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.obvono.libraries.actions.Actions
import com.obvono.libraries.components.extensions.finishWithResult
import com.obvono.libraries.features.FeatureFlag
import com.obvono.libraries.logging.LogFilter
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlin.system.exitProcess

/**
 * The lint rule is suppressed because this activity acts as a custom splash screen.
 */
@SuppressLint("CustomSplashScreen")
class SplashActivity : AppCompatActivity(), SplashListener, KoinComponent {

    /**
     * The log filter.
     */
    private val logger: LogFilter by inject()

    /**
     * Whether we can launch the main activity or not.
     */
    private var canLaunchMainActivity: Boolean = true

    /**
     * The activity result launcher; once the main activity returns, the app exits.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // closes the host activity
            finishWithResult()

            // After the main activity returns, the task goes to the back and the process ends, so
            // the splash is not shown again in this process.
            moveTaskToBack(true)

            // halt the JVM
            exitProcess(0)
        }

    /**
     * Checks if the current WebView version is supported.
     */
    private fun checkWebView() {
        // With the flag off, no check runs and canLaunchMainActivity keeps its current value.
        if (FeatureFlag.WEB_VIEW_VERSION_CHECK.isEnabled(this)) {
            canLaunchMainActivity = this.isWebViewSupported()
        }
    }

    /**
     * Launches the main activity.
     */
    private fun launchMainActivity() {
        this.logger.info("SPLASH ACTIVITY:: canLaunchMainActivity=${canLaunchMainActivity}")
        // should we continue launching the main activity?
        if (!canLaunchMainActivity) {
            // This stays false while the update dialog is pending or after the user chose the
            // store.
            return
        }

        val intent = Actions.openMainActivity(this)
        // The launcher's result callback ends the process once the main activity finishes.
        this.activityResultLauncher.launch(intent)
    }

    /**
     * Validates if it can display the current WebView version.
     * Otherwise it shows a dialog (unless one is already showing)
     * that lets the user update the WebView package.
     */
    private fun isWebViewSupported(): Boolean {
        val webViewResult = WebViewVersionChecker.check(this)
        val isOk = (webViewResult == WebViewPackageStatus.OK)

        // if the result is not a success, lets show the webView
        // version upgrade dialog (if it's not already showing)
        if (!isOk && supportFragmentManager.findFragmentByTag("UNSUPPORTED_WEB_VIEW_TAG") == null) {
            WebViewUpdateDialog.create(webViewResult)
                .show(supportFragmentManager, "UNSUPPORTED_WEB_VIEW_TAG")
        }

        return isOk
    }

    // region - Implements SplashListener interface

    /**
     * The user went to the store to update the WebView, so the main activity must not be launched.
     */
    override fun onUpdateChosen(fragment: WebViewUpdateDialog) {
        // onStop resets this to true once the dialog is gone, so the launch is blocked only until
        // the activity stops.
        this.canLaunchMainActivity = false
    }

    /**
     * The user skipped the WebView update, so the main activity can be launched.
     */
    override fun onUpdateSkipped(fragment: WebViewUpdateDialog) {
        this.canLaunchMainActivity = true
        this.launchMainActivity()
    }

    // endregion

    // region - Overrides Activity methods

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.logger.info("SPLASH ACTIVITY:: onCreate")

        // The WebView check runs only on creation. Later resumes rely on the flag it left.
        this.checkWebView()
    }

    override fun onResume() {
        super.onResume()
        this.logger.info("SPLASH ACTIVITY:: onResume")

        try {
            // This runs on every resume, so after returning from the store the main activity
            // launches, since onStop has reset the flag once the dialog was closed.
            this.launchMainActivity()
        } catch (e: NullPointerException) {
            // Only a NullPointerException is caught. It is logged and the launch is skipped for
            // this resume.
            this.logger.error("ExtremePush crash intercepted: ${e.message}")
        }
    }

    override fun onStop() {
        super.onStop()
        this.logger.info("SPLASH ACTIVITY:: onStop")

        // allow launching the main activity again, unless the update dialog still awaits a choice
        this.canLaunchMainActivity = supportFragmentManager.findFragmentByTag("UNSUPPORTED_WEB_VIEW_TAG") == null
    }

    // endregion

    companion object
}
