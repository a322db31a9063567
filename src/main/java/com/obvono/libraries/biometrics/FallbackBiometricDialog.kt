/*
 * Offers a dialog that cannot be cancelled, shown when a logged-in session has credentials needing
 * sync and biometrics may still prompt. It has three choices: restore stored credentials, clear
 * them, or stop biometric prompting and clear them. showIfAvailable checks those conditions before
 * showDialog inflates the layouts, shows the dialog and wires the buttons. Each button path ends
 * in dismissDialog.
 */
package com.obvono.libraries.biometrics

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import com.obvono.libraries.biometrics.localstorage.BiometricAuthManager
import com.obvono.libraries.biometrics.localstorage.CredentialsStorage
import com.obvono.libraries.components.ComponentTextIds
import com.obvono.libraries.session.SessionManager

class FallbackBiometricDialog constructor(
    private val context: Context,
    private val biometricAuthManager: BiometricAuthManager,
    private val credentialsStorage: CredentialsStorage,
    private val sessionService: SessionManager,
    private val activity: Activity
) : BiometricDialog {

    /**
     * One dialog per instance; each showDialog call sets freshly inflated title and content views
     * on this same dialog.
     */
    private val dialog: AlertDialog = AlertDialog.Builder(activity).create()

    private fun onUsePasswordAndDismiss() {
        credentialsStorage.restoreStoredCredentials()
        dismissDialog()
    }

    private fun onClearCredentialsAndDismiss() {
        credentialsStorage.clearCredentials()
        dismissDialog()
    }

    private fun onDisableBiometricAndDismiss() {
        // Unlike the clear option, this also records that biometrics should not be asked for
        // again.
        biometricAuthManager.setDontAskForBiometrics()
        credentialsStorage.clearCredentials()
        dismissDialog()
    }

    /**
     * Acts only while showing, so a repeated press after dismissal does nothing; the dim is set to
     * zero before dismissing.
     */
    private fun dismissDialog() =
        dialog.apply {
            if (isShowing) {
                window?.setDimAmount(0f)
                dismiss()
            }
        }

    private fun showDialog() {
        // title and content views are set through the dialog's two single-view setters
        dialog.setCustomTitle((activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.biometric_title, null))
        // With cancel disabled, back press or an outside touch cannot close it; only the three
        // buttons can.
        dialog.setCancelable(false)
        dialog.setView((activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.biometric_content, null))

        // On a finishing activity nothing is shown and no listeners are attached.
        if (!activity.isFinishing) {
            // show must come first: an AlertDialog's findViewById finds its views only after show
            // has created them, and the safe calls below would otherwise skip setup silently.
            dialog.show()
            dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.apply {
                typeface = ResourcesCompat.getFont(context, ComponentTextIds.titleFont)
            }
            dialog.findViewById<Button>(R.id.password_button)?.apply {
                setOnClickListener { onUsePasswordAndDismiss() }
            }
            dialog.findViewById<Button>(R.id.clear_button)?.apply {
                setOnClickListener { onClearCredentialsAndDismiss() }
            }
            dialog.findViewById<Button>(R.id.disable_button)?.apply {
                setOnClickListener { onDisableBiometricAndDismiss() }
            }
        }
    }

    override fun showIfAvailable() {
        if (sessionService.isLoggedIn()
            && credentialsStorage.needsSync()
            && biometricAuthManager.shouldPrompt()) {
            showDialog()
        }
    }
}
