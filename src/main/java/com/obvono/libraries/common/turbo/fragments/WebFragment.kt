/*
 * Hosts a Turbo WebView screen and keeps a shared view model in step with the page through a set
 * of JavaScript calls. Each call runs only when the page's TurbolinksAdapter defines the named
 * method. When a visit completes, the fragment sends several scripts to the page. Their JSON
 * replies are parsed in the callback factories and stored as login state, user session, consent
 * and domain settings, which the view model observers then act on. The same step resolves pending
 * deeplinks into delayed visits. Biometric login, the file chooser, the chrome client and the
 * consent dialogs all depend on fields that onViewCreated sets up before any visit callback can
 * use them.
 */
package com.obvono.libraries.common.turbo.fragments

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Patterns
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.webkit.CookieManager
import android.webkit.ConsoleMessage
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebStorage
import android.webkit.WebView
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.obvono.libraries.biometrics.BiometricAuthenticator
import com.obvono.libraries.biometrics.BiometricDialog
import com.obvono.libraries.common.BaseApplication
import com.obvono.libraries.common.StringIds
import com.obvono.libraries.common.LayoutIds
import com.obvono.libraries.common.MenuIds
import com.obvono.libraries.common.ResourceIds
import com.obvono.libraries.common.extensions.parseJsonAndDispatch
import com.obvono.libraries.common.main.JsMessageHandler
import com.obvono.libraries.common.turbo.model.BiometricsResult
import com.obvono.libraries.common.turbo.model.SessionInfoResult
import com.obvono.libraries.common.turbo.model.SessionResult
import com.obvono.libraries.common.turbo.navigation.NavDestinationDelegate
import com.obvono.libraries.common.utils.UserAgentBuilder
import com.obvono.libraries.files.FileChooserFragment
import com.obvono.libraries.files.FileSource
import com.obvono.libraries.logging.ConsoleLogListener
import com.obvono.libraries.logging.LogFilter
import com.obvono.libraries.navigation.model.PatternsUpdate
import com.obvono.libraries.navigation.model.Visit
import com.obvono.libraries.session.LoginState
import com.obvono.libraries.session.model.UserSession
import dev.fenlario.turbo.fragments.TurboWebFragment
import dev.fenlario.turbo.nav.TurboNavGraphDestination
import dev.fenlario.turbo.util.toJson
import dev.fenlario.turbo.visit.TurboVisitOptions
import org.json.JSONObject
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@TurboNavGraphDestination(uri = "turbo://fragment/web")
class WebFragment : TurboWebFragment(), NavDestinationDelegate {

    /**
     * Shared state for every callback here, including login state, session cookie, title, consent
     * and pending deeplink. Page replies write into it, and the observers in observeViewModel
     * react to it.
     */
    private val viewModel by viewModel<TurboViewModel>()

    private val logger: LogFilter by inject()

    private val consoleLogger: ConsoleLogListener by inject()

    private val nuaBridge: JsMessageHandler by inject()

    /**
     * Each call builds a new callback whose JSON reply is parsed as BiometricsResult. Only a
     * result of true starts the biometric prompt, and that needs biometricPromptWrapper to be
     * assigned already. False or any other value does nothing.
     */
    private fun biometricsCallback() = ValueCallback<String> { json ->
        parseJsonAndDispatch(BiometricsResult::class.java, "WebFragment::biometricsCallback::", json) {
            when (it.data.result) {
                true -> {
                    biometricPromptWrapper.authenticate()
                }
                else -> {
                }
            }
        }
    }

    /**
     * Splits the cookie header for the URL on ";", trims each entry and returns the text after the
     * first "=" of the first entry that starts with "name=". For example, "a=1; s=x=y" with name
     * "s" gives "x=y". Returns null when the URL has no cookies or nothing matches.
     */
    private fun getCookieValue(url : String?, name: String): String? {
        val cookies = CookieManager.getInstance().getCookie(url) ?: return null
        return cookies.split(";")
            .map { it.trim() }
            .firstOrNull { it.startsWith("$name=") }
            ?.substringAfter("=")
    }

    /**
     * The script result is ignored. The 2000 ms wait runs in lifecycleScope, so it is cancelled if
     * the fragment's lifecycle is destroyed before the cache is cleared.
     */
    private fun cacheClearCallback() = ValueCallback<String> { result ->
        // Wait 2 seconds before clearing WebView cache
        lifecycleScope.launch {
            delay(2000) // 2 seconds
            clearWebCache(session.webView, requireContext())
        }
    }

    /**
     * True maps to LOGGED_IN and anything false maps to LOGGED_OUT. A LOGGED_OUT state reaches the
     * session observer in observeViewModel, which logs the page out and clears web data.
     */
    private fun sessionCallback() = ValueCallback<String> { json ->
        parseJsonAndDispatch(SessionResult::class.java, "WebFragment::sessionCallback::", json) {
            val result = it.data
            if (result.result) {
                viewModel.setSessionState(LoginState.LOGGED_IN)
            } else {
                viewModel.setSessionState(LoginState.LOGGED_OUT)
            }

            logger.info("WebFragment::sessionCallback:: loggedIn=${it.data.result}")
        }
    }

    /**
     * A session is stored only when both cookieId and cookieValue are non-empty. Otherwise
     * UserSession(null, null) replaces whatever was held. Consent, dev settings and domain
     * patterns are then updated from the same reply before the consent check.
     */
    private fun sessionInfoCallback() = ValueCallback<String> { json ->
        parseJsonAndDispatch(SessionInfoResult::class.java, "WebFragment::sessionInfoCallback::", json) {
            val result = it.data
            val session = result
                .takeIf { s -> !s.cookieId.isNullOrEmpty() && !s.cookieValue.isNullOrEmpty() }
            when (session) {
                null -> UserSession(null, null)
                else ->  UserSession(session.cookieId, session.cookieValue)
            }.let { userSession ->
                viewModel.setUserSession(userSession)
            }

            viewModel.setConsentUrl(result.consentURL)
            val value = result.userPersonalisation
            if (value != null) {
                viewModel.updateConsent(value.toString())
            } else {
                viewModel.updateConsent(null)
            }
            logger.info("turbolinksAdapter=getSessionInfo consentURL=${result.consentURL} userPersonalisation=${result.userPersonalisation}")

            viewModel.saveDevSettings(result.appDomain, result.marketingDomain, result.userId)
            logger.info("turbolinksAdapter=getSessionInfo appDomain=${result.appDomain} marketingDomain=${result.marketingDomain} userId=${result.userId}")

            // A non-null marketing domain becomes a one-entry MARKETING_DOMAIN_PATTERNS update. A
            // null domain leaves the patterns unchanged.
            it.data.marketingDomain?.let { domain ->
                viewModel.applyPatternsUpdate(
                    PatternsUpdate(
                    "MARKETING_DOMAIN_PATTERNS",
                    listOf(domain)
                ))
            }

            when (viewModel.isConsentGiven()) {
                true -> showConsentPrompt()
                false -> logger.info("Skip personalisation dialog")
            }
        }
    }

    /**
     * The chrome client is attached again on every resume, so console, file chooser and window
     * handling stay with this fragment. Neither script passes a callback, so their results are
     * discarded.
     */
    override fun onResume() {
        super.onResume()
        session.webView.webChromeClient = chromeClient
        session.webView.evaluateJavascript(
            "if (typeof TurbolinksAdapter.reloadIfSessionExpired === 'function') TurbolinksAdapter.reloadIfSessionExpired()",
        null,)
        session.webView.evaluateJavascript("if (typeof TurbolinksAdapter.buildMenu === 'function') TurbolinksAdapter.buildMenu();", null,
        )
    }

    /**
     * Assigned in onViewCreated. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var biometricLoginAlert: BiometricDialog

    private lateinit var biometricPromptWrapper: BiometricAuthenticator

    /**
     * Assigned at the end of setupWebChooser. onVisitStarted and the chrome client's file chooser
     * both need it.
     */
    private lateinit var webFileChooserFragment: FileChooserFragment

    /**
     * Lazy, so onResume and setupWebChooser install the same client instance.
     */
    private val chromeClient by lazy {
        FragmentChromeClient()
    }

    @SuppressLint("InflateParams")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Koin builds both biometric helpers with the hosting activity as their parameter.
        biometricLoginAlert = getKoin().get(parameters = { parametersOf(requireActivity()) })
        biometricPromptWrapper = getKoin().get(parameters = { parametersOf(requireActivity()) })
        // Must come after the biometric fields are assigned, because setupWebChooser observes
        // biometricPromptWrapper.
        observeViewModel()
        setupWebChooser()
        // The toast views are inflated once without a parent and reused by every later saved or
        // failed toast.
        customSavedToastLayout = layoutInflater.inflate(LayoutIds.customSavedToast, null)
        customFailedToastLayout = layoutInflater.inflate(LayoutIds.customFailedToast, null)
    }

    // Handle the completed visit
    override fun onVisitCompleted(location: String, completedOffline: Boolean) {
        // A title that matches Patterns.WEB_URL is skipped, so a bare address never replaces the
        // screen title.
        super.onVisitCompleted(location, completedOffline)
        session.webView.run {
            title?.let { title ->
                if (!Patterns.WEB_URL.matcher(title).matches()) {
                    viewModel.updateTitle(title)
                }
            }

            //
            // Method to obtain session state from the webpage
            //
            evaluateJavascript(
                "if (typeof TurbolinksAdapter.isLoggedIn === 'function') TurbolinksAdapter.isLoggedIn();",
                sessionCallback()
            )

            //
            // Trigger the menu to be built
            //
            evaluateJavascript("if (typeof TurbolinksAdapter.buildMenu === 'function') TurbolinksAdapter.buildMenu();", null,
            )

            //
            // Method to obtain session info
            //
            evaluateJavascript(
            "if (typeof TurbolinksAdapter.getSessionInfo === 'function') TurbolinksAdapter.getSessionInfo();", sessionInfoCallback())

            //
            // Method to obtain biometric login info
            //
            evaluateJavascript(
                "if (typeof TurbolinksAdapter.isOnBiometricLoginPage === 'function') TurbolinksAdapter.isOnBiometricLoginPage();", biometricsCallback())

            //
            // Method to hide back button
            //
            evaluateJavascript(
                "if (typeof TurbolinksAdapter.hideBackButton === 'function') TurbolinksAdapter.hideBackButton();", null
                )

            // Retrieve Session
            getCookieValue(url, "_webdoctor_session")?.let { cookie ->
                // If found, hand the session cookie to the view model
                viewModel.setSession(cookie)
            }

            // The listener is added only if the element exists. A click posts
            // {"name":"tracking","result":"enabled"} as a JSON string through
            // window.nua.postMessage.
            evaluateJavascript(
                """if (document.getElementById('trackingEnabled')) document.getElementById('trackingEnabled').addEventListener('click', function () {var obj = new Object();
obj.name = "tracking";
obj.result = "enabled";
var jsonString = JSON.stringify(obj);
window.nua.postMessage(jsonString);
});""",
                null,
            )

            // Same as the enabled listener, but the posted result is "declined".
            evaluateJavascript(
                """if (document.getElementById('trackingDeclined')) document.getElementById('trackingDeclined').addEventListener('click', function () {var obj = new Object();
obj.name = "tracking";
obj.result = "declined";
var jsonString = JSON.stringify(obj);
window.nua.postMessage(jsonString);
});""",
                null,
            )
        }

        // The page replies requested above arrive asynchronously, so this line and the deeplink
        // handling below run without waiting for them.
        biometricLoginAlert.showIfAvailable()

        // When a login notice is due, only the deeplink toast is shown and no pending deeplink is
        // resolved on this visit.
        when (viewModel.shouldNotifyToLogin()) {
            true -> {
                Toast.makeText(context, resources.getText(StringIds.deeplinkMessage), Toast.LENGTH_LONG).show()
            }
            else -> {
                viewModel
                    .resolveDeeplink(location)
                    ?.let {
                        // A hosted-app deeplink gets action "hostedApp" and authenticateBeforeLoad
                        // true. Any other deeplink gets "advance" and false.
                        val deeplinkHandled = viewModel.isDeeplinkForHostedApp()

                        val actionType = when (deeplinkHandled) {
                            true -> "hostedApp"
                            else -> "advance"
                        }

                        val authenticateBeforeLoad = when (deeplinkHandled) {
                            true -> true
                            else -> false
                        }

                        val visit = Visit(it.toString(),
                            action = actionType,
                            authenticateBeforeLoad = authenticateBeforeLoad,
                            authenticationCodeProvider = "laya")

                        // The visit is recorded 500 ms later on the main looper. The handler is
                        // not tied to the fragment's lifecycle.
                        Handler(Looper.getMainLooper()).postDelayed(
                            {
                                viewModel.recordVisit(visit)
                            }, 500)
                    }
            }
        }

        // Track the page after it completes
        viewModel.trackPageView(location)
    }

    /**
     * Error code 0 is swallowed, so the base class shows no error for it. Every other code goes to
     * the default error handling.
     */
    override fun onVisitErrorReceived(location: String, errorCode: Int) {
        when (errorCode) {
            0 -> {
            }

            else -> {
                super.onVisitErrorReceived(
                    location,
                    errorCode
                )
            }
        }
    }

    /**
     * Each new visit deletes the chooser's secure files and blanks the title until
     * onVisitCompleted sets a new one.
     */
    override fun onVisitStarted(location: String) {
        super.onVisitStarted(location)
        webFileChooserFragment.deleteAllSecureFiles()
        viewModel.updateTitle("")
    }

    /**
     * Both supertypes provide this member, so the call explicitly picks NavDestinationDelegate's
     * implementation.
     */
    override fun shouldNavigateTo(location: String): Boolean {
        return super<NavDestinationDelegate>.shouldNavigateTo(location)
    }

    override fun findMenuItem(): MenuItem? {
        return super<NavDestinationDelegate>.findMenuItem()
    }

    /**
     * The menu item is visible while a form submission is in progress and hidden once it finishes.
     */
    override fun onFormSubmissionFinished(location: String) {
        findMenuItem()?.isVisible = false
    }

    override fun onFormSubmissionStarted(location: String) {
        findMenuItem()?.isVisible = true
    }

    /**
     * CookieManager and WebStorage are process-wide singletons, so removing cookies and storage
     * here affects every WebView in the app, not just this one.
     */
    private fun clearWebCache(webView: WebView, context: Context) {
        // Clear WebView Cache
        webView.clearCache(true) // Clears cached HTML, images, scripts, etc.
        webView.clearFormData()  // Clears saved form data

        // Clear Cookies (including session)
        val cookieManager = CookieManager.getInstance()
        cookieManager.removeAllCookies(null)
        // Flushing writes the cookie removal to persistent storage right away.
        cookieManager.flush()

        // Clear Web Storage (LocalStorage, IndexedDB, WebSQL)
        WebStorage.getInstance().deleteAllData()

        // Delete WebView Databases
        context.deleteDatabase("webview.db")
        // Deletes these two named database files from the app's database directory, if they exist.
        context.deleteDatabase("webviewCache.db")

        println("WebView cache cleared successfully")
    }

    /**
     * Both observers are bound to viewLifecycleOwner, and each event is consumed once, so a new
     * view does not replay an old logout or consent change.
     */
    private fun observeViewModel() {
        with(viewModel) {
            getSessionLiveData().observe(viewLifecycleOwner) { event ->
                event?.consume()?.let { state ->
                    when (state) {
                        // On logout, the page runs its own logout first and the cache is cleared
                        // two seconds after it replies.
                        LoginState.LOGGED_OUT -> {
                            //
                            // Log out of the web session, then clear the cache
                            //
                            session.webView.evaluateJavascript(
                                "TurbolinksAdapter.logout();",
                                cacheClearCallback())

                            // Apps whose package name contains the given substring also clear web
                            // data immediately, without waiting for the delayed clear.
                            val packageInfo = requireActivity().packageManager.getPackageInfo(requireActivity().packageName, 0)
                            if (packageInfo.packageName.contains("webdoctor", ignoreCase = true)) {
                                // Clear WebView cache on logout
                                clearWebCache(session.webView, requireContext())
                            }
                        }
                        else -> {}
                    }
                }
            }

            // Any consent change shows the saved toast 2000 ms later via the main looper.
            consentChangeLiveData.observe(viewLifecycleOwner) { event ->
                event.consume()?.let {
                    // Delay 2 seconds before showing the toast
                    Handler(Looper.getMainLooper()).postDelayed({
                        // Show the toast
                        showSavedToast()
                    }, 2000)
                }
            }
        }
    }

    private fun setupWebChooser() {
        // Credentials from a successful biometric login are passed through JSONObject.quote. This
        // makes each one a quoted and escaped JavaScript string literal before it is concatenated
        // into the login call.
        biometricPromptWrapper.observeAuthResult().observe(viewLifecycleOwner) { event ->
            event.consume()?.let { credentials ->
                session.webView.evaluateJavascript("TurbolinksAdapter.login(" + JSONObject.quote(credentials.email) + ", " + JSONObject.quote(credentials.password) + ");", null)
            }
        }

        val toolbar = toolbarForNavigation()

        toolbar?.inflateMenu(MenuIds.webMenu)

        val application = activity?.applicationContext

        // Requires the application context to be a BaseApplication, which supplies the file
        // provider authority for the chooser.
        val fileProviderAuthority = (application as BaseApplication).fileProviderAuthority

        // The chooser fragment is looked up by tag first, so the activity keeps a single instance
        // across fragment recreation.
        var fileChooserFragment = activity?.supportFragmentManager
                ?.findFragmentByTag(WEB_CHOOSER_FRAGMENT_TAG) as FileChooserFragment?

        if (fileChooserFragment == null) {
            fileChooserFragment = FileChooserFragment.create(
                fileProviderAuthority,
                hashSetOf(FileSource.Camera, FileSource.ImageBrowser),
                getString(StringIds.fileChooserTitle),
                getString(StringIds.fileChooserMessage))
            activity?.supportFragmentManager
                ?.beginTransaction()?.apply {
                    // Added without a container view, so the chooser lives in the activity's
                    // fragment manager with no UI of its own.
                    add(fileChooserFragment, WEB_CHOOSER_FRAGMENT_TAG)
                    commit()
                }
        }

        webFileChooserFragment = fileChooserFragment

        session.webView.webChromeClient = chromeClient

        // Passes the current location to the JavaScript message bridge.
        nuaBridge.setLocation(location)
    }

    inner class FragmentChromeClient : WebChromeClient() {

        /**
         * Returning true marks the console message as handled after it is forwarded to both
         * loggers.
         */
        override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
            consoleLogger.onConsoleMessage(consoleMessage)

            logger.info("WEB FRAGMENT WebChromeClient console: ${consoleMessage.message()}")

            return true
        }

        override fun onShowFileChooser(
            webView: WebView,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: WebChromeClient.FileChooserParams
        ): Boolean {
            // The chooser fragment's return value tells the WebView whether it took ownership of
            // filePathCallback.
            return webFileChooserFragment
                    .onShowFileChooser(filePathCallback)
        }

        override fun onCreateWindow(
            view: WebView?,
            isDialog: Boolean,
            isUserGesture: Boolean,
            resultMsg: android.os.Message?,
        ): Boolean {
            // Reads the focused link's href through a message from the view's handler and proposes
            // a visit to that URL. Returning false tells the WebView that no new window was
            // created.
            view?.apply {
                val href = handler.obtainMessage()
                requestFocusNodeHref(href)
                href.data.getString("url")?.let {
                    session.visitProposedToLocation(it, TurboVisitOptions().toJson())
                }
            }

            return false
        }
    }

    /**
     * Runs only when the context is an Activity that is not finishing. The dialog cannot be
     * cancelled, so the user must choose Allow or Review.
     */
    private fun showConsentPrompt() {
        val context = context
        if (context != null && context is Activity && !context.isFinishing) {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val dialogLayout: View = inflater.inflate(LayoutIds.consentDialog, null)

            val dialogBuilder = AlertDialog.Builder(context)
            val alertDialog: AlertDialog = dialogBuilder.create()
            alertDialog.setView(dialogLayout)
            alertDialog.setCancelable(false)
            alertDialog.setCustomTitle(inflater.inflate(LayoutIds.consentDialogTitle, null))

            if (!context.isFinishing) {
                alertDialog.show()

                // The buttons are looked up after show(), because the dialog's views exist only
                // once it is shown.
                val allow = alertDialog.findViewById<Button>(ResourceIds.allowButton)
                allow?.setOnClickListener {
                    // Allow records the event, clears the stored consent, submits consents
                    // directly and closes the dialog.
                    viewModel.recordConsentEvent("Allow tracking consent dialog clicked")
                    viewModel.clearConsent()
                    showConsentsDialog()
                    alertDialog.dismiss()
                }

                val review = alertDialog.findViewById<Button>(ResourceIds.reviewButton)
                // Review records the event, clears consent and opens the stored consent URL as a
                // visit, if one is present.
                review?.setOnClickListener {
                    viewModel.recordConsentEvent("Review tracking consent dialog clicked")
                    viewModel.clearConsent()
                    val consentURL = viewModel.getConsentUrl()
                    if (consentURL != null) {
                        viewModel.recordVisit(Visit(consentURL))
                    }
                    alertDialog.dismiss()
                }
            }
        }
    }

    /**
     * The cookie header is built from the stored session as "id=value". Consent is submitted as
     * "true", and a null result shows the failed toast.
     */
    private fun showConsentsDialog() {
        val context = context ?: return
        val userAgent = UserAgentBuilder.getUserAgent(context)
        val cookies = "${viewModel.getSessionId()}=${viewModel.getSessionValue()}"
        val consents = ConsentsInfo(Consents("true"))
        ConsentsSubmitter().submitConsents(userAgent, cookies, consents) { result ->
            if (result != null) {
                showSavedToast()
            } else {
                showFailedToast()
            }
        }
    }

    private lateinit var customSavedToastLayout: View

    private lateinit var customFailedToastLayout: View

    /**
     * Reuses the view inflated in onViewCreated, so this must not be called before that method
     * runs.
     */
    private fun showSavedToast() {
        val context = customSavedToastLayout.context

        val toast = Toast(context)
        toast.setView(customSavedToastLayout)
        toast.setGravity(Gravity.TOP or Gravity.FILL_HORIZONTAL, 0, 0)
        toast.duration = Toast.LENGTH_LONG
        toast.show()
    }

    private fun showFailedToast() {
        val context = customFailedToastLayout.context

        val toast = Toast(context)
        toast.setView(customFailedToastLayout)
        toast.setGravity(Gravity.TOP or Gravity.FILL_HORIZONTAL, 0, 0)
        toast.duration = Toast.LENGTH_LONG
        toast.show()
    }

    companion object {
        const val WEB_CHOOSER_FRAGMENT_TAG = "WEB_CHOOSER_FRAGMENT_TAG"
    }
}
