/*
 * Shows a non-cancellable alert asking the user to update the WebView or browser package whose
 * status arrives through the fragment arguments, and reports the user's choice to the hosting
 * activity through SplashListener. create stores the status, and onAttach picks up the listener.
 * onCreateDialog builds the store intent first, which also loads the status used to pick the
 * message. When no activity can open the store intent, only a continue button is offered.
 */
package com.obvono.libraries.common.splash

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.obvono.libraries.common.StringIds
import com.obvono.libraries.common.LayoutIds
import com.obvono.libraries.common.ResourceIds

class WebViewUpdateDialog : DialogFragment() {

    private var listener: SplashListener? = null

    /**
     * Filled in by buildStoreIntent, so it stays null until onCreateDialog has run.
     */
    private var webViewResult: WebViewPackageStatus? = null

    /**
     * Builds the correct store intent for the failed result
     */
    private fun buildStoreIntent(): Intent {
        val storePackageIntent = Intent(Intent.ACTION_VIEW)
        // Restricting the intent to the store app's package makes resolveActivity return null when
        // that app is absent, which selects the continue-only layout.
        storePackageIntent.setPackage("com.android.vending")
        this.webViewResult = this.requireArguments().getSerializable("EXTRA_WEB_VIEW_RESULT") as WebViewPackageStatus?
        if (this.webViewResult == WebViewPackageStatus.CHROME_VERSION_TOO_OLD) {
            storePackageIntent.data = Uri.parse("https://play.google.com/store/apps/details?id=com.android.chrome")
        } else {
            storePackageIntent.data = Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.webview")
        }
        return storePackageIntent
    }

    /**
     * Continue and dismiss both report a skip, so the host proceeds the same way in either case.
     */
    private fun onContinueClicked(dialog: DialogInterface, code: Int) {
        this.listener?.onUpdateSkipped(this)
    }

    private fun onDismissClicked(dialog: DialogInterface, code: Int) {
        this.listener?.onUpdateSkipped(this)
    }

    /**
     * The listener is told of the choice before the store activity starts.
     */
    private fun onStoreClicked(storeIntent: Intent, dialog: DialogInterface, code: Int) {
        this.listener?.onUpdateChosen(this)
        startActivity(storeIntent)
    }

    /**
     * Registers with the main activity implementing the [SplashListener] interface.
     */
    override fun onAttach(context: Context) {
        // If the host does not implement SplashListener, the listener stays null and the buttons
        // only close the dialog.
        super.onAttach(context)

        // start listening for any possible events
        (context as? SplashListener)?.also { listener = it }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val storeIntent = buildStoreIntent()

        val customView: View = requireActivity().layoutInflater.inflate(LayoutIds.webViewUpdateDialog, null)

        val builder = AlertDialog.Builder(requireActivity()).setView(customView)

        val shouldShowContinue = (storeIntent.resolveActivity(requireContext().packageManager) == null)
        if (shouldShowContinue) {
            // The user cannot get to the store, so we should show the only
            // continue button
            builder.setNeutralButton(StringIds.continueLabel) { d, i -> onContinueClicked(d, i) }
        } else {
            builder.setNeutralButton(StringIds.dismissLabel) { d, i -> onDismissClicked(d, i) }
                .setPositiveButton(StringIds.updateLabel) { d, i -> onStoreClicked(storeIntent, d, i) }
        }

        // message of the popup
        val messageView: TextView = customView.findViewById(ResourceIds.message)
        // Example: a CHROME_VERSION_TOO_OLD status with the store present shows
        // chromeTooOldMessage. The same status with no store shows storeUnavailableMessage,
        // because that branch is checked first.
        when {
            shouldShowContinue -> messageView.setText(StringIds.storeUnavailableMessage)
            webViewResult == WebViewPackageStatus.CHROME_VERSION_TOO_OLD -> messageView.setText(StringIds.chromeTooOldMessage)
            else -> messageView.setText(StringIds.webViewTooOldMessage)
        }

        return builder.create()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With cancelling turned off, back presses and outside taps do not close the dialog, so
        // the user must choose a button.
        setCancelable(false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    companion object {

        fun create(webViewResult: WebViewPackageStatus): WebViewUpdateDialog {
            val dialog = WebViewUpdateDialog()
            val args = Bundle()
            args.putSerializable("EXTRA_WEB_VIEW_RESULT", webViewResult)
            dialog.arguments = args
            return dialog
        }
    }
}
