/*
 * Shows a Health Connect screen whose layout is switched among three arrangements on every resume,
 * based on the view model's availability and permission checks. Its buttons request the view
 * model's permission set, open a store page, open Health Connect settings, or finish the activity.
 * Tapping the title asks for confirmation, then revokes all Health Connect permissions in a
 * coroutine and ends the process once that coroutine finishes and at least a second has passed.
 * The binding must be set in onCreate before any click handler or resume coroutine reads it.
 */
package com.obvono.libraries.healthconnect.screens

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.PermissionController
import androidx.lifecycle.lifecycleScope
import com.obvono.libraries.healthconnect.R
import com.obvono.libraries.healthconnect.databinding.HealthConnectBinding
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import kotlin.system.exitProcess

class HealthConnectActivity : AppCompatActivity() {
    private val viewModel: HealthConnectViewModel by inject()

    /**
     * Assigned in onCreate before bindViews and before onResume's coroutine use it; any earlier
     * access throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: HealthConnectBinding

    /**
     * Registered in a field initializer so registration happens before the activity starts, which
     * the Activity Result API requires; the callback gets the set of granted permissions.
     */
    private val permissionLauncher = this.registerForActivityResult(PermissionController.createRequestPermissionResultContract()) { grantedPermissions ->
        verifyPermissions(grantedPermissions)
    }

    private fun verifyPermissions(grantedPermissions: Set<String>) {}

    /**
     * finishAffinity closes this task's activities before exitProcess(0) ends the whole process,
     * so no code after this call runs.
     */
    private fun exitApp() {
        finishAffinity()
        exitProcess(0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = HealthConnectBinding.inflate(layoutInflater)
        setContentView(binding.root)

        bindViews()
        loadViewModel()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the layout is rechecked after returning from the permission
        // dialog, settings or store page; a coroutine is needed because checkPermissions suspends.
        lifecycleScope.launch {
            showCorrectContent()
        }
    }

    private fun bindViews() {
        // The string resource is parsed as HTML in legacy mode, so its markup is rendered rather
        // than shown as raw tags.
        binding.subtitleText.text = Html.fromHtml(getString(R.string.healthconnect_text_lorem_ipsum), Html.FROM_HTML_MODE_LEGACY)
        binding.actionButton.setOnClickListener { requestPermissions() }
        binding.tertiaryButton.setOnClickListener { openPlayStore() }
        binding.quaternaryButton.setOnClickListener { closeScreen() }
        binding.secondaryButton.setOnClickListener { openHealthConnectSettings() }
        binding.titleText.setOnClickListener {
            showStopSharingDialog()
        }

        binding.primaryButton.setOnClickListener { onBackClicked() }
    }

    private fun requestPermissions() {
        // Sends the view model's full combined permission set; the result comes back through the
        // launcher callback above.
        permissionLauncher.launch(viewModel.getPermissions())
    }

    private fun openPlayStore() {
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.apps.healthdata")
        )

        startActivity(intent)
    }

    private fun closeScreen() {
        finish()
    }

    private fun openHealthConnectSettings() {
        val intent = Intent(HealthConnectClient.ACTION_HEALTH_CONNECT_SETTINGS)
        // Starts settings only when some activity resolves the intent; otherwise the tap does
        // nothing instead of throwing ActivityNotFoundException.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        }
    }
    private fun showStopSharingDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage("Are you sure you want to stop sharing your health data? The Acme Clinic App will be restarted to apply the changes.")

        builder.setPositiveButton("Yes") { dialog, _ ->
            onStopSharingConfirmed(dialog)
        }

        builder.setNegativeButton("No") { dialog, _ ->
            dismissDialog(dialog)
        }

        builder.create()
        builder.show()
    }

    private fun onStopSharingConfirmed(dialog: DialogInterface) {
        // Any exception from revoking is caught inside the coroutine, so the job still completes
        // and the delayed exit below still runs.
        val revoke = lifecycleScope.launch {
            try {
                revokeHealthData()
            } catch (e: Exception) {}
        }

        // Exits at least 1000 ms later, and only once the revoke coroutine launched above has
        // finished: exiting earlier would end the process in the middle of that call.
        Handler(Looper.getMainLooper()).postDelayed({
            // The completion handler can run on whichever thread completes the job, so restartApp
            // is posted back to the main looper; if the revoke is already done, the handler fires
            // at once. Example: revoke ends at 300 ms, so exit follows the 1000 ms post; revoke
            // ends at 2500 ms, so exit follows then.
            revoke.invokeOnCompletion { Handler(Looper.getMainLooper()).post { restartApp() } }
        }, 1000)

        // The dialog closes right away while the revoke and the delayed exit continue.
        dialog.dismiss()
    }

    private suspend fun revokeHealthData() {
        val healthConnectClient = HealthConnectClient.getOrCreate(this@HealthConnectActivity)
        healthConnectClient.permissionController.revokeAllPermissions()
    }

    /**
     * Only ends the process through exitApp; nothing here launches the activity again.
     */
    private fun restartApp() {
        exitApp()
    }

    private fun dismissDialog(dialog: DialogInterface) {
        dialog.dismiss()
    }

    private fun onBackClicked() {
        finish()
    }

    /**
     * Returns the injected instance; Koin's inject is lazy, so the first call, made from onCreate,
     * resolves it.
     */
    private fun loadViewModel() = viewModel

    /**
     * The checks run in order: available shows content with help text and the store button;
     * otherwise, a true checkPermissions shows content with caption, action and settings buttons;
     * otherwise, only the header shows. INVISIBLE keeps each view's layout space, and the last
     * branch leaves child views as they were.
     */
    private suspend fun showCorrectContent() {
        loadViewModel().let {
            if (it.isAvailable()) {
                with (binding) {
                    contentLayout.visibility = View.VISIBLE
                    headerLayout.visibility = View.INVISIBLE
                    captionText.visibility = View.INVISIBLE
                    helpText.visibility = View.VISIBLE
                    tertiaryButton.visibility = View.VISIBLE
                    actionButton.visibility = View.INVISIBLE
                    secondaryButton.visibility = View.INVISIBLE
                }
            } else if (it.checkPermissions()) {
                with (binding) {
                    contentLayout.visibility = View.VISIBLE
                    headerLayout.visibility = View.INVISIBLE
                    captionText.visibility = View.VISIBLE
                    helpText.visibility = View.INVISIBLE
                    tertiaryButton.visibility = View.INVISIBLE
                    actionButton.visibility = View.VISIBLE
                    secondaryButton.visibility = View.VISIBLE
                }
            } else {
                with (binding) {
                    contentLayout.visibility = View.INVISIBLE
                    headerLayout.visibility = View.VISIBLE
                }
            }
        }
    }
}
