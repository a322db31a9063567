/*
 * Shows a Turbo-navigated web page in a WebView and connects it to the rest of the app.
 * onCreateView inflates the binding. onViewCreated starts the view-model observers and then runs
 * loadPage, which registers or reuses a headless file chooser fragment, configures the WebView
 * with the inner ViewClient and ChromeClient and two JavaScript bridges, and loads the fragment's
 * location. The clients send titles, visits and errors to NavigationViewModel and the logger,
 * route special URLs to intents or Turbo navigation, and attach the session cookie when a page
 * starts. A LOGGED_OUT session state runs a JavaScript logout and then wipes cookies, storage and
 * cache, while historyCleared stops goBackIfPossible from walking back past a cleared history.
 */
package com.obvono.libraries.common.turbo.fragments

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.webkit.WebViewFeature

import com.obvono.features.devsettings.localstorage.DevSettingsStorage
import com.obvono.libraries.common.BaseApplication
import com.obvono.libraries.common.StringIds
import com.obvono.libraries.common.databinding.WebViewBinding
import com.obvono.libraries.common.main.JsBridge
import com.obvono.libraries.common.main.JsMessageHandler
import com.obvono.libraries.common.turbo.navigation.NavDestinationDelegate
import com.obvono.libraries.common.utils.ActivityLauncher
import com.obvono.libraries.common.utils.MailToUri
import com.obvono.libraries.common.utils.UserAgentBuilder
import com.obvono.libraries.components.ComponentResourceIds
import com.obvono.libraries.components.livedata.ConsumableValue
import com.obvono.libraries.files.FileChooserFragment
import com.obvono.libraries.files.FileSource
import com.obvono.libraries.logging.ConsoleLogListener
import com.obvono.libraries.logging.LogFilter
import com.obvono.libraries.navigation.model.Visit
import com.obvono.libraries.session.LoginState

import dev.fenlario.turbo.fragments.TurboFragment
import dev.fenlario.turbo.nav.TurboNavGraphDestination
import dev.fenlario.turbo.visit.TurboVisitAction
import dev.fenlario.turbo.visit.TurboVisitOptions

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

@TurboNavGraphDestination(uri = "turbo://fragment/webview")
class WebViewFragment : TurboFragment(), NavDestinationDelegate {
    /**
     * Set in onCreateView, so every method that reads it assumes the view already exists.
     */
    private lateinit var binding: WebViewBinding
    /**
     * Last title pushed by syncTitleState; comparing against it means the view model is only
     * updated when the title actually changes.
     */
    private var pageTitle: String?=null
    /**
     * Becomes true when the menu-button LiveData delivers true; while it is set, goBackIfPossible
     * reports false even if the WebView has history again.
     */
    private var historyCleared = false
    /**
     * Assigned in loadPage before setupWebView, so ChromeClient.onShowFileChooser and
     * ViewClient.onPageStarted can rely on it only after loadPage has run.
     */
    private lateinit var webFileChooserFragment: FileChooserFragment
    private val viewModel: NavigationViewModel by viewModel()
    private val logger: LogFilter by inject()
    private val consoleLogger: ConsoleLogListener by inject()
    private val localStorage: DevSettingsStorage by inject()
    private val nuaBridge: JsMessageHandler by inject()
    private val consolidatedAppBridge: JsBridge by inject()

    /**
     * Lazy, so each client is built on first use in setupWebView and the same instance is reused
     * if setup runs again.
     */
    private val viewClient by lazy { ViewClient() }
    private val chromeClient by lazy { ChromeClient() }

    /**
     * Wipes what the WebView persists: the HTTP cache including disk files (the true argument),
     * form data, all cookies, Web Storage and two named databases in the given context. flush
     * writes the cookie store's current state to persistent storage.
     */
    private fun clearWebViewCache(webView: WebView, context: Context) {
        webView.clearCache(true)
        webView.clearFormData()

        val cookieManager = CookieManager.getInstance()
        cookieManager.removeAllCookies(null)
        cookieManager.flush()

        WebStorage.getInstance().deleteAllData()

        // deleteDatabase returns false when a database does not exist, so a missing file is not an
        // error here.
        context.deleteDatabase("webview.db")
        context.deleteDatabase("webviewCache.db")

        println("WebView cache cleared successfully")
    }

    /**
     * Configures binding.webView in place and returns it; loadPage calls it before loadUrl, so the
     * clients, bridges and user agent already apply to the first request.
     */
    private fun setupWebView(): WebView {
        val webView = binding.webView

        webView.webViewClient = viewClient
        webView.webChromeClient = chromeClient

        webView.settings.allowFileAccess = true
        webView.settings.builtInZoomControls = true
        webView.settings.displayZoomControls = false
        webView.settings.loadWithOverviewMode = true

        val u = UserAgentBuilder.buildUserAgent(requireContext(),"/4.0 Chrome/130.0.6723.107 Mobile Safari")
        webView.settings.setUserAgentString(u)
        webView.settings.useWideViewPort = true

        webView.setBackgroundColor(
            webView.context.getColor(ComponentResourceIds.backgroundColor)
        )

        webView.settings.apply {
            savePassword = false
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            // With multiple windows on, links that open a new window reach
            // ChromeClient.onCreateWindow, which records a Visit and returns false, so no child
            // window is created.
            setSupportMultipleWindows(true)
            javaScriptEnabled = true

        }

        // Pages see these objects as window.consolidatedApp and window.nua; an added interface
        // becomes visible from the next page load, so it must be added before loadUrl.
        webView.addJavascriptInterface(consolidatedAppBridge, "consolidatedApp")
        webView.addJavascriptInterface(nuaBridge, "nua")

        webView.settings.allowFileAccessFromFileURLs = true

        // Every download is passed to handleDownload instead of being fetched inside the WebView.
        webView.setDownloadListener{url, userAgent, contentDisposition,mimetype,contentLength->
            handleDownload(webView,url,userAgent,contentDisposition,mimetype,
                contentLength)
        }

        WebView.setWebContentsDebuggingEnabled(false)
        return webView
    }

    /**
     * Uses only the URL and ignores the other download details; a null URL, or a fragment that is
     * no longer added, drops the download without any message.
     */
    private fun handleDownload(
        view: WebView,
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimeType: String?,
        contentLength: Long,
    ) {
        if (url != null && isAdded) {
            // Abre no navegador
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            view.context?.startActivity(intent)
        }
    }

    private fun evaluateJs(js: String) {
        binding.webView.evaluateJavascript(js, null)
    }

    /**
     * Builds the evaluateJavascript callback that starts the delayed wipe once the logout script
     * has returned; the script's result string is not used.
     */
    private fun cacheClearCallback() = ValueCallback<String> { launchCacheClear(it) }

    /**
     * Runs the wipe two seconds after the logout script returns, inside lifecycleScope, so it is
     * cancelled if the fragment is destroyed first.
     */
    private fun launchCacheClear(it: String) {
        lifecycleScope.launch {
            delay(2000)
            // Any exception thrown while reading session.webView becomes null, and the wipe is
            // then skipped with a warning.
            val sessionWebView = runCatching { session.webView }.getOrNull()
            // Attachment is checked again after the delay because the fragment may have been
            // detached while waiting, and requireContext would throw then.
            val contextSafe: Context? = if (isAdded) requireContext() else null
            if (sessionWebView != null && contextSafe != null) {
                clearWebViewCache(sessionWebView, contextSafe)
            } else {
                logger.warning(
                    "WebViewFragment: Skipping cache clear: fragment not attached or session not available",
                )
            }
        }
    }

    /**
     * The cast throws if there is no activity or if its application is not a BaseApplication.
     */
    private fun loadPage(): WebView {
        val webView = binding.webView
        val fileProviderAuthority = (activity?.applicationContext as BaseApplication).fileProviderAuthority

        val tag = WEB_CHOOSER_FRAGMENT_TAG

        // Reutiliza el selector de archivos si ya existe
        val fragmentManager = activity?.supportFragmentManager
        // Looks the chooser up by tag in the activity's fragment manager, so a recreated view
        // reuses the instance already registered instead of adding a second one.
        val existing = fragmentManager?.findFragmentByTag(tag) as FileChooserFragment?

        webFileChooserFragment = existing ?: FileChooserFragment.create(
            fileProviderAuthority = fileProviderAuthority,
            selectionSources = hashSetOf(
                FileSource.Camera,
                FileSource.ImageBrowser,
            ),
            chooserTitle = getString(StringIds.CHOOSER_TITLE),
            genericErrorMessage = getString(StringIds.GENERIC_ERROR_MESSAGE),

            ).also { newInstance ->
            // registrar solo si no existía y el fragmentManager está disponible
            if (existing == null && fragmentManager != null) {
                // commit only schedules the add, so the chooser is attached later, but the field
                // already refers to it.
                fragmentManager.beginTransaction()
                    .add(newInstance, tag)
                    .commit()
            }
        }

        setupWebView()

        // The bridge receives the same location before loading starts, so calls from the first
        // page can use it.
        nuaBridge.setLocation(this.location)
        webView.loadUrl(this.location)

        return webView
    }

    /**
     * All three observers are bound to viewLifecycleOwner and act only on what consume() returns;
     * a null result does nothing.
     */
    private fun observeViewModel() {
        viewModel.getSessionLiveData().observe(viewLifecycleOwner, ::handleSessionState)
        viewModel.getMenuButtonLiveData().observe(viewLifecycleOwner, ::handleHistoryFlag)
        viewModel.getScriptLiveData().observe(viewLifecycleOwner) { contentState ->
            contentState?.consume()?.let { js ->
                evaluateJs(js)
            }
        }

    }

    /**
     * Acts only on LOGGED_OUT; null and every other state return early. When the package name
     * contains the fixed substring, the wipe also runs at once, so it happens both now and two
     * seconds after the logout script returns.
     */
    private fun handleSessionState(state: ConsumableValue<LoginState?>?) {
        val s = state?.consume()
        if (s != LoginState.LOGGED_OUT) return
        session.webView.evaluateJavascript(
            "TurbolinksAdapter.logout();", cacheClearCallback(),
        )
        val context = requireActivity()

        val packageInfo =
            context.packageManager.getPackageInfo(context.packageName, 0)
        val packageName = packageInfo.packageName
        if (packageName.contains("webdoctor", ignoreCase = true)) {
            clearWebViewCache(session.webView, requireContext())
        }
    }

    /**
     * Stores any delivered flag, but clears history only on true; a later false allows back
     * navigation again without restoring anything.
     */
    private fun handleHistoryFlag(navLoaded: ConsumableValue<Boolean?>?) {
        navLoaded?.consume()?.let { loaded ->
            historyCleared = loaded
            if (loaded) binding.webView.clearHistory()
        }
    }

    /**
     * Returns true when it handled back itself, and false so the caller can handle it. Example:
     * after a true flag, if the user follows two links, canGoBack is true but this still returns
     * false until a false flag arrives.
     */
    fun goBackIfPossible(): Boolean = with(binding.webView) {
        if (canGoBack() && !historyCleared) {
            goBack()
            true
        } else {
            false
        }
    }


    inner class ChromeClient : WebChromeClient() {
        /**
         * Returning true marks the message as handled, so the WebView does not log it again on its
         * own.
         */
        override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
            consoleLogger.onConsoleMessage(consoleMessage)
            logger.info("WEB VIEW FRAGMENT WebChromeClient console: ${consoleMessage.message()}")
            return true
        }

        /**
         * Takes the target from the hit test of the last touch, not from resultMsg; when the hit
         * test has no extra, it returns without a visit. It always returns false, so the WebView
         * never opens a child window.
         */
        override fun onCreateWindow(
            view: WebView,
            isDialog: Boolean,
            isUserGesture: Boolean,
            resultMsg: Message
        ): Boolean {

            val result = view.hitTestResult
            val data = result.extra ?: return false

            val visit = Visit(
                location = data
            )

            viewModel.recordVisit(visit)

            return false
        }

        /**
         * The chooser's return value tells the WebView whether filePathCallback will be called.
         */
        override fun onShowFileChooser(
            webView: WebView,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams,
        ): Boolean = webFileChooserFragment.onShowFileChooser(filePathCallback)
    }

    inner class ViewClient : WebViewClient() {
        /**
         * hideBackButton is called only if the page defines it, so pages without TurbolinksAdapter
         * support do not raise a script error for it.
         */
        override fun onPageFinished(view: WebView,url: String) {
            super.onPageFinished(view,url)

            logger.info("onPage=finished url= $url")

            view.title?.let {
                viewModel.updateTitle(it)
            }

            view.evaluateJavascript(
                "if (typeof TurbolinksAdapter.hideBackButton === 'function') " +
                        "TurbolinksAdapter.hideBackButton();", null
            )
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            logger.info("onPage=started url=$url")
            // The chooser's secure files are deleted every time a navigation starts.
            webFileChooserFragment.deleteAllSecureFiles()

            val cookieManager = CookieManager.getInstance()
            val key = viewModel.getSessionToken()
            // The session cookie goes to the app's own site only.
            if (key != null && Uri.parse(url).authority == Uri.parse(localStorage.getBaseUrl()).authority) {
                val cookie = "_webdoctor_session=${key}; path=/"

                cookieManager.setCookie(url, cookie)
            }
        }
        /**
         * Also fires for subresources; code and description are appended only when the WebView
         * reports support for them, otherwise only method and URL are logged.
         */
        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError
        ) {
            super.onReceivedError(view, request, error)
            val sb = StringBuilder()
            sb.append("errorType=resource method=${request.method} url='${request.url}'")

            if (WebViewFeature.isFeatureSupported(WebViewFeature.WEB_RESOURCE_ERROR_GET_CODE)) {
                sb.append(" code=${error.errorCode}")
            }
            if (WebViewFeature.isFeatureSupported(WebViewFeature.WEB_RESOURCE_ERROR_GET_DESCRIPTION)) {
                sb.append(" ${error.description}")
            }
            logger.error(sb.toString())
        }
        /**
         * Logs every response with an HTTP error status for any resource, not only the main page.
         */
        override fun onReceivedHttpError(
            view: WebView,
            request: WebResourceRequest,
            errorResponse: WebResourceResponse
        ) {
            super.onReceivedHttpError(view, request, errorResponse)
            val logMessage =
                "errorType=http method=${request.method} url='${request.url}' statusCode=${errorResponse.statusCode} reason='${errorResponse.reasonPhrase}'"
            logger.error(logMessage)
        }
        /**
         * Shows a dialog for every SSL error without calling super; both buttons call
         * handler.cancel, so neither lets the load continue.
         */
        override fun onReceivedSslError(
            view: WebView, handler: SslErrorHandler, error: SslError,
        ) {
            val dialogBuilder = AlertDialog.Builder(binding.webView.context)

            val errorCode = error.primaryError
            // primaryError is the most severe error; codes not listed here, such as
            // SSL_DATE_INVALID or SSL_INVALID, get the generic text.
            val errorMessage = when (errorCode) {
                SslError.SSL_NOTYETVALID -> getString(StringIds.SSL_ERROR_NOT_YET_VALID)
                SslError.SSL_EXPIRED -> getString(StringIds.SSL_ERROR_EXPIRED)
                SslError.SSL_IDMISMATCH -> getString(StringIds.SSL_ERROR_ID_MISMATCH)
                SslError.SSL_UNTRUSTED -> getString(StringIds.SSL_ERROR_UNTRUSTED)
                else -> getString(StringIds.SSL_ERROR_GENERIC)
            }

            val proceedMessage = getString(StringIds.SSL_ERROR_SUFFIX)
            val fullMessage = "$errorMessage $proceedMessage"

            dialogBuilder
                .setTitle(getString(StringIds.SSL_ERROR_TITLE))
                .setMessage(fullMessage)
                .setPositiveButton(
                    getString(StringIds.SSL_ERROR_POSITIVE),
                ) { di, i ->
                    handler.cancel()
                }
                .setNegativeButton(
                    getString(StringIds.SSL_ERROR_NEGATIVE),
                ) { di, i ->
                    handler.cancel()
                }

            dialogBuilder.create().show()
        }

        /**
         * Runs on the main thread, once for each intercepted request, but acts only when the title
         * differs from pageTitle, so menu visibility is refreshed only on a title change.
         */
        private fun syncTitleState() {
            binding.webView.apply {
                if (title != pageTitle) {
                    pageTitle = title
                    title?.let { viewModel.updateTitle(it) }
                    viewModel.setMenuButtonVisible(canGoBack())
                }
            }
        }
        /**
         * Checks are tried in order: mailto, tel:, a .pdf ending, a Play Store host, the base URL,
         * and then the default (false lets the WebView load it). Example: a .pdf URL on the base
         * site matches the .pdf rule first and gets ADVANCE, not REPLACE.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Si es mailto:, se abre con el Intent que devuelve MailToParser

            if (MailToUri.MailToParser.isMailtoUri(url)) {
                val intent = MailToUri.MailToParser.createChooser(url)
                ActivityLauncher.launchIntent(
                    context = requireContext(),
                    intent = intent,
                    messageResId = StringIds.EXTERNAL_INTENT,
                )
                return true
            }
            if (url.startsWith("tel:")) {
                ActivityLauncher.dialPhone(requireContext(), url)
                view.reload()
                return true
            } else if (url.endsWith(".pdf")) {
                val options = TurboVisitOptions(action = TurboVisitAction.ADVANCE)
                navigate(url, options)
                return true
            } else if (url.contains("play.google.com", ignoreCase = true)) {
                val options = TurboVisitOptions(action = TurboVisitAction.REPLACE)
                navigate(url, options)
                return true
            } else if (localStorage.baseUrl != null && url.contains(localStorage.baseUrl.toString(), ignoreCase = true)) {
                // REPLACE swaps out the current Turbo screen instead of pushing a new one onto the
                // back stack.
                val options = TurboVisitOptions(action = TurboVisitAction.REPLACE)
                navigate(url, options)
                return true
            }
            return super.shouldOverrideUrlLoading(view, url)
        }

        /**
         * Called on a background thread, so the title sync is posted to the main looper; returning
         * the super result lets the WebView load the request normally.
         */
        override fun shouldInterceptRequest(
            view: WebView,
            request: WebResourceRequest
        ): WebResourceResponse? {
            Handler(Looper.getMainLooper()).post { syncTitleState() }
            return super.shouldInterceptRequest(view, request)
        }
    }

    /**
     * Observers are registered before loadPage, so values that arrive while the first page loads
     * are not missed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        loadPage()
    }
    /**
     * reloadIfSessionExpired runs only if the page defines it, and it runs in the session's
     * WebView each time the fragment resumes.
     */
    override fun onResume() {
        super.onResume()
        session.webView.evaluateJavascript(
            "if (typeof TurbolinksAdapter.reloadIfSessionExpired === 'function') " +
                    "TurbolinksAdapter.reloadIfSessionExpired()", null
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without attaching to the container; the fragment framework adds the returned
        // view.
        binding = WebViewBinding.inflate(inflater, container, false)
        return binding.rootView
    }

    companion object {
        /**
         * The tag is fixed, so all WebViewFragments in one activity share a single chooser
         * fragment.
         */
        private const val WEB_CHOOSER_FRAGMENT_TAG = "WEB_CHOOSER_FRAGMENT_TAG"
    }
}
