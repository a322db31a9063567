/*
 * Shows the page at location in a WebView and saves either that page or a file the page hands off
 * into the public Downloads folder through DownloadManager. Both paths go through
 * FileViewerViewModel: the save button and the download dialog call requestPermissions, and the
 * granted event starts the matching download. The usingLocationUrl flag and documentDownload are
 * shared between the WebView callbacks and the observers. The download listener sets the flag to
 * false in the same callback that assigns documentDownload, so the document path never runs before
 * the file is known. After an enqueue, downloadReceiver waits for the completion broadcast, shows
 * a toast and navigates back.
 */
package com.obvono.libraries.common.turbo.fragments

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.URLUtil
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.obvono.libraries.common.StringIds
import com.obvono.libraries.common.databinding.WebPageBinding
import com.obvono.libraries.common.turbo.navigation.NavDestinationDelegate
import com.obvono.libraries.common.utils.UrlUtils
import com.obvono.libraries.logging.LogFilter
import dev.fenlario.turbo.fragments.TurboFragment
import dev.fenlario.turbo.nav.TurboNavGraphDestination
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

@TurboNavGraphDestination(uri = "turbo://fragment/file_viewer")
class FileViewerFragment : TurboFragment(), NavDestinationDelegate {

    // region Lazy Inits
    private val viewModel: FileViewerViewModel by viewModel<FileViewerViewModel>()

    private val logger: LogFilter by inject()
    // endregion

    // region Lateinit Vars
    private lateinit var binding: WebPageBinding
    /**
     * Assigned only in the WebView download listener. Reading it before that listener has fired
     * would throw UninitializedPropertyAccessException, so only the document branch of the granted
     * observer reads it.
     */
    private lateinit var documentDownload: DocumentDownload
    // endregion

    // region Vars
    private var usingLocationUrl: Boolean = true
    // endregion

    // region Activity Launchers
    private val permissionsLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissionsResult ->
            viewModel.onPermissionsResult(permissionsResult)
        }

    /**
     * Registered after each enqueue and unregistered in onDestroy. It acts only on
     * ACTION_DOWNLOAD_COMPLETE and does not read the download id from the intent.
     */
    private val downloadReceiver = object: BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE == intent.action) {
                Toast.makeText(
                    requireContext(),
                    String.format(resources.getString(StringIds.downloadCompleteMessage)),
                    Toast.LENGTH_LONG
                ).show()
                // Once the file is saved there is nothing left to do on this screen, so it closes
                // itself.
                goBack()
            }
        }
    }
    // endregion

    // region Functions
    private fun goBack() {
        navigateBack()
    }

    /**
     * Used only for files the page hands off. Choosing download runs the permission check, whose
     * granted event starts startDocumentDownload. Close and back-cancel both leave the screen.
     */
    private fun showDownloadDialog() {
        val dialog = AlertDialog.Builder(requireContext())
            .setMessage(StringIds.downloadPromptMessage)
            .setPositiveButton(StringIds.downloadButton) { _, _ ->
                viewModel.requestPermissions()
            }
            .setNeutralButton(StringIds.closeButton) { _, _ ->
                goBack()
            }
            .setOnCancelListener {
                goBack()
            }
            .show()
    }

    /**
     * Reads binding, so it must run after onCreateView. It returns the same binding it was given.
     */
    private fun setupWebView(): WebPageBinding {
        binding.button.setOnClickListener {
            // While usingLocationUrl is still true, a grant here leads to startLocationDownload
            // for the page itself.
            viewModel.requestPermissions()

            // Fades the button out over 500 ms. HideOverlayListener then sets it GONE so it can no
            // longer be tapped.
            binding.button.animate()
                .alpha(0F)
                .setDuration(500)
                .setListener(HideOverlayListener(binding))
        }

        // Overview mode with a wide viewport fits the page to the screen width. Pinch zoom works,
        // but the on-screen zoom buttons are hidden.
        binding.webView.settings.apply {
            allowFileAccess = true
            setBuiltInZoomControls(true)
            setDisplayZoomControls(false)
            loadWithOverviewMode = true
            useWideViewPort = true
        }

        // Fires when the page offers a file instead of rendering it. The content-length argument
        // is ignored.
        binding.webView.setDownloadListener { url, userAgent, contentDisposition, mimeType, _ ->
            usingLocationUrl = false
            // Stored before the dialog opens so the granted observer can read it. A later hand-off
            // replaces it.
            documentDownload = DocumentDownload(url, userAgent, contentDisposition, mimeType)
            showDownloadDialog()
        }

        with(binding) {
            webView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)

                    // Runs on each finished load while the location page is active. It shows the
                    // button, fades the WebView in over 1000 ms and fades the progress bar out,
                    // after which HideLoadingListener removes the bar from the layout.
                    if (usingLocationUrl) {
                        button.visibility = View.VISIBLE
                        webView.animate()
                            .alpha(1F)
                            .setDuration(1000)
                            .setListener(null)

                        progressBar.animate()
                            .alpha(0F)
                            .setDuration(1000)
                            .setListener(HideLoadingListener(binding))
                    }
                }
            }
            // The page is loaded last so the client and the download listener are in place before
            // the first page arrives.
            webView.loadUrl(location)
        }

        return binding
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they stop with the view. Each event acts only
     * when consume() returns a non-null value.
     */
    private fun observeViewModel(): FileViewerViewModel {
        with(viewModel) {
            // The system prompt's answer comes back through permissionsLauncher to
            // onPermissionsResult, which emits denied or granted.
            permissionsRequest.observe(viewLifecycleOwner) { permissionsRequest ->
                permissionsRequest?.consume()?.let { permissions ->
                    permissionsLauncher.launch(permissions)
                }
            }

            deniedPermissions.observe(viewLifecycleOwner) { deniedPermissions ->
                deniedPermissions?.consume()?.let {
                    showPermissionDeniedDialog()
                }
            }

            grantedPermissions.observe(viewLifecycleOwner) { grantedPermissions ->
                grantedPermissions?.consume()?.let {
                    // The flag picks the target: the location page itself, or the file captured by
                    // the download listener.
                    if (usingLocationUrl) {
                        startLocationDownload()
                    } else {
                        startDocumentDownload()
                    }
                }
            }

            return@observeViewModel this
        }
    }

    /**
     * Offers the app settings screen with the denied message as rationale and request code 0. It
     * then navigates back right after show(), without waiting for the user's choice.
     */
    private fun showPermissionDeniedDialog() {
        with(getString(StringIds.permissionsDeniedMessage)) {
            pub.devrel.easypermissions.AppSettingsDialog.Builder(this@FileViewerFragment)
                .setTitle(getString(pub.devrel.easypermissions.R.string.title_settings_dialog))
                .setRationale(this)
                .setPositiveButton(getString(StringIds.settingsButton))
                .setNegativeButton(getString(StringIds.cancelButton))
                .setRequestCode(0)
                .build()
                .show()
        }

        goBack()
    }

    /**
     * Sends the WebView's cookies for the URL and the page's User-Agent so the server sees the
     * same session. The file is saved under fileName in public Downloads, with a notification that
     * stays after completion.
     */
    private fun startDocumentDownload() {
        val request = DownloadManager.Request(Uri.parse(documentDownload.url)).apply {
            setMimeType(documentDownload.mimeType)

            val cookies = CookieManager.getInstance().getCookie(documentDownload.url)
            addRequestHeader("cookie", cookies)
            addRequestHeader("User-Agent", documentDownload.userAgent)

            // fileName is a computed getter, so it is derived again on each of these two reads
            // from the same fields.
            setTitle(documentDownload.fileName)
            setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, documentDownload.fileName)
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        }

        (requireActivity().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
            .enqueue(request)

        // Exported so the system's DownloadManager broadcast can reach the receiver.
        ContextCompat.registerReceiver(
            requireContext(),
            downloadReceiver,
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
            ContextCompat.RECEIVER_EXPORTED
        )
    }

    /**
     * Unlike the document path, it sets no MIME type, title or User-Agent, only the cookies for
     * location. The saved name comes from UrlUtils.replaceExtension(location, "jpg").
     */
    private fun startLocationDownload() {
        val request = DownloadManager.Request(Uri.parse(location)).apply {
            val cookies = CookieManager.getInstance().getCookie(location)
            addRequestHeader("cookie", cookies)

            setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, UrlUtils.replaceExtension(location, "jpg"))
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        }

        (requireActivity().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
            .enqueue(request)

        ContextCompat.registerReceiver(
            requireContext(),
            downloadReceiver,
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
            ContextCompat.RECEIVER_EXPORTED
        )
    }
    // endregion

    // region Overrides
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = WebPageBinding.inflate(inflater, container, false)
        return (binding.rootView)
    }

    /**
     * Unregisters through the activity. IllegalArgumentException is what the platform throws for a
     * receiver that was never registered, for example when no download was started, so it is only
     * logged.
     */
    override fun onDestroy() {
        try {
            requireActivity().unregisterReceiver(downloadReceiver)
        } catch (e: IllegalArgumentException) {
            logger.error("FILEVIEWFRAGMENT:: unregister onDownloadComplete handler faile: ${e.message}")
        }

        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        // resumeTimers acts on all WebViews in the process, not just this one.
        binding.webView.resumeTimers()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // binding was inflated in onCreateView, so both calls can use it. Observers attach after
        // the listeners are wired.
        setupWebView()
        observeViewModel()
    }
    // endregion

    // region Underlying Types
    private class DocumentDownload(val url: String, val userAgent: String, private val contentDisposition: String, val mimeType: String) {
        /**
         * Splits Content-Disposition on ";" and keeps segments with their leading spaces, so only
         * a segment that begins exactly with "filename=" matches. For example,
         * attachment;filename="../docs/report.pdf" yields "../docs/report.pdf" after the quotes
         * are removed, and then report.pdf. The text after a second "=" is dropped by get(1).
         */
        val fileName: String
            get() {
                return with(contentDisposition.split(";")) {
                    var extractedFileName = firstOrNull { value ->
                        value.startsWith("filename=")
                    }?.split("=")?.get(1)

                    // When no segment matches, the platform guesses a name from the URL, the
                    // header and the MIME type.
                    if (extractedFileName == null) {
                        extractedFileName = URLUtil.guessFileName(url, contentDisposition, mimeType)
                    }

                    // Keeps only the text after the last / or \, so "a/b\c.pdf" becomes "c.pdf".
                    val baseName = extractedFileName.replace("\"", "").trim()
                        .substringAfterLast('/')
                        .substringAfterLast('\\')
                        .trim()

                    // An empty name, ".", or ".." cannot be used, so the name is guessed again
                    // from the URL and MIME type alone.
                    return@with if (baseName.isEmpty() || baseName == "." || baseName == "..") {
                        URLUtil.guessFileName(url, null, mimeType)
                    } else {
                        baseName
                    }
                }
            }
    }

    /**
     * Runs when the progress bar's fade-out ends. Setting it GONE frees the space the invisible
     * bar would still take up.
     */
    internal class HideLoadingListener(private val binding: WebPageBinding): AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            with(binding) {
                progressBar.visibility = View.GONE
            }
        }
    }

    /**
     * Runs when the button's fade-out ends and sets the button GONE.
     */
    internal class HideOverlayListener(private val binding: WebPageBinding): AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            with(binding) {
                button.visibility = View.GONE
            }
        }
    }
    // endregion
}
