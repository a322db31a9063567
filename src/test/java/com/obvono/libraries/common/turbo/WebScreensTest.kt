/*
 * Runs the web screens inside MainActivity with every WebView shadowed by RecordingWebView, whose
 * static script record is cleared before each activity is built. Robolectric loads no pages, so
 * completeVisit calls the WebView client's onPageFinished itself and hands back the shadow,
 * letting a test answer the app's page requests by name. chooseFile does the same for the chrome
 * client's file chooser and returns a reader for the result. The tests cover routing by path
 * configuration, the login state and session taken from a visit, the consent dialog and its toast,
 * the link policy, the plain web screen's cookie, certificate, mail and document handling, and the
 * file chooser. setUp makes the runtime report the Dalvik VM name; tearDown restores the old value
 * and stops the server and Koin.
 */
package com.obvono.libraries.common.turbo

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.Button
import androidx.test.core.app.ApplicationProvider
import com.obvono.laya.R
import com.obvono.libraries.CoreGraph
import com.obvono.libraries.RecordingWebView
import com.obvono.libraries.common.main.MainActivity
import com.obvono.libraries.common.turbo.fragments.FileViewerFragment
import com.obvono.libraries.common.turbo.fragments.WebFragment
import com.obvono.libraries.common.turbo.fragments.WebViewFragment
import com.obvono.libraries.session.SessionManager
import com.obvono.libraries.session.model.UserSession
import dev.fenlario.turbo.nav.TurboNavDestination
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordingWebView::class])
class WebScreensTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = CoreGraph.apiServer()
    private lateinit var main: MainActivity
    /**
     * Holds the java.vm.name value that setUp replaces, as returned by System.setProperty, so
     * tearDown can put it back.
     */
    private var vm = ""

    @Before
    fun setUp() {
        // Retrofit answers on the main thread on a device (Dalvik); here it would not.
        vm = System.setProperty("java.vm.name", "Dalvik")
        // The record is static, so entries from an earlier test would otherwise remain.
        RecordingWebView.scripts.clear()
        main = CoreGraph.mainScreen(app).get()
    }

    @After
    fun tearDown() {
        System.setProperty("java.vm.name", vm)
        server.stop()
        stopKoin()
    }

    /**
     * A getter, so every use reads the destination current at that moment, including after visit()
     * has moved to another screen.
     */
    private val screen: TurboNavDestination get() = main.delegate.currentNavDestination!!

    private fun visit(url: String) {
        main.delegate.navigate(url)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun pathConfigurationRoutesEachUrlToItsScreen() {
        // The root URL opens a WebFragment, while a /webview/ URL below opens a WebViewFragment.
        assertTrue(screen.fragment is WebFragment)
        assertEquals("http://localhost:8765/", screen.location)
        visit("http://localhost:8765/webview/help")
        assertTrue(screen.fragment is WebViewFragment)
    }

    private fun completeVisit(): RecordingWebView {
        val webView = screen.session.webView
        val page = Shadow.extract<RecordingWebView>(webView)
        // The visit is finished by hand with the URL the WebView last loaded; idling then runs
        // what the app does after a visit.
        page.webViewClient.onPageFinished(webView, page.lastLoadedUrl)
        shadowOf(Looper.getMainLooper()).idle()
        return page
    }

    @Test
    fun completedVisitTakesTheLoginStateAndCookiePairFromThePage() {
        val page = completeVisit()
        // The replies use the name/data shape of the bridge messages; the asserts show the app
        // takes result as the login state and cookieId with cookieValue as the session pair.
        page.answer("isLoggedIn", """{"name":"isLoggedIn","data":{"result":true}}""")
        page.answer("getSessionInfo", """{"name":"getSessionInfo","data":{"cookieId":"_session_id","cookieValue":"abc"}}""")
        shadowOf(Looper.getMainLooper()).idle()

        val sessions = GlobalContext.get().get<SessionManager>()
        assertTrue(sessions.isLoggedIn())
        assertEquals(UserSession("_session_id", "abc"), sessions.session)
    }

    @Test
    fun consentAllowPostsTheConsentAndReportsIt() {
        // A session created on the server, so the consent request sent with this cookie is
        // accepted and stored under it.
        val (id, value) = server.createSession()
        val page = completeVisit()
        // With userPersonalisation in the session info, the app shows the consent dialog clicked
        // below.
        page.answer("getSessionInfo", """{"name":"getSessionInfo","data":{"cookieId":"$id","cookieValue":"$value","userPersonalisation":true}}""")
        shadowOf(Looper.getMainLooper()).idle()

        // The loop after the click polls up to 50 times, 50 ms apart (about 2.5 seconds), idling
        // the main Looper until the toast appears.
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.allow_button).performClick()
        // The consents answer's toast.
        repeat(50) { if (ShadowToast.getLatestToast() == null) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() } }
        // The toast's view is read as a TextView holding the consent_saved text.
        assertEquals(app.getString(R.string.consent_saved), (ShadowToast.getLatestToast().view as android.widget.TextView).text)
        // The consent is read back from the server with the same cookie pair, which shows it was
        // saved as the string "true".
        val stored = (java.net.URL("http://localhost:8765/api/v1/consents").openConnection() as java.net.HttpURLConnection)
            .apply { setRequestProperty("Cookie", "$id=$value") }.inputStream.bufferedReader().readText()
        assertEquals("""{"consents":{"personalisation":"true"}}""", stored)
    }

    @Test
    fun onlyAChangedConsentShowsTheSavedToast() {
        // Each report completes a new visit, answers getSessionInfo with only the consent flag,
        // and lets 3 seconds of main Looper time pass for any delayed work.
        fun report(consent: Boolean) {
            completeVisit().answer("getSessionInfo", """{"name":"getSessionInfo","data":{"userPersonalisation":$consent}}""")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        }
        report(false)
        report(false)
        // Two reports of false show no toast, not even the first one.
        assertEquals(0, ShadowToast.shownToastCount())
        report(true)
        // Only the change to true shows one, for a total count of 1.
        assertEquals(1, ShadowToast.shownToastCount())
    }

    @Test
    fun linkPolicyKeepsTheAppsLinksAndSendsOthersOut() {
        assertTrue(screen.shouldNavigateTo("http://localhost:8765/account"))
        // A foreign URL is refused here and opened instead with an ACTION_VIEW intent carrying the
        // same URL.
        assertFalse(screen.shouldNavigateTo("https://elsewhere.example.org/page"))
        val browser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://elsewhere.example.org/page", browser.dataString)
        // A login path or a partner's name elsewhere in a foreign URL does not make it the app's.
        assertFalse(screen.shouldNavigateTo("https://elsewhere.example.org/login/start"))
        assertFalse(screen.shouldNavigateTo("https://elsewhere.example.org/?next=portal.example"))
    }

    @Test
    fun plainWebScreenKeepsTheSessionCookieAtHomeAndRefusesABadCertificate() {
        // The session cookie's value, as the main screen takes it from a completed visit.
        GlobalContext.get().get<SessionManager>().setSessionToken("v")
        // The cookie is set only once a page starts loading, so both a home URL and a foreign one
        // are started below.
        visit("http://localhost:8765/webview/help")
        val view = screen.fragment.view!!.findViewById<android.webkit.WebView>(R.id.web_view)
        val client = shadowOf(view).webViewClient
        client.onPageStarted(view, "http://localhost:8765/webview/help", null)
        client.onPageStarted(view, "https://elsewhere.example.org/", null)
        val cookies = android.webkit.CookieManager.getInstance()
        // The home host gets the cookie named _webdoctor_session with the token set above.
        assertEquals("_webdoctor_session=v", cookies.getCookie("http://localhost:8765/"))
        // The foreign page started too, yet no cookie exists for its host.
        assertEquals(null, cookies.getCookie("https://elsewhere.example.org/"))

        var answer = ""
        // Records which of the two the client calls.
        val handler = object : android.webkit.SslErrorHandler() {
            override fun proceed() { answer = "proceed" }
            override fun cancel() { answer = "cancel" }
        }
        @Suppress("DEPRECATION")
        val certificate = android.net.http.SslCertificate("elsewhere", "nobody", "2026-01-01", "2027-01-01")
        // The error reports an untrusted certificate for the app's own host over https.
        client.onReceivedSslError(view, handler, android.net.http.SslError(android.net.http.SslError.SSL_UNTRUSTED, certificate, "https://localhost:8765/"))
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // Pressing the dialog's positive button still leads to cancel(), and proceed() is not
        // called.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("cancel", answer)
    }

    @Test
    fun plainWebScreenRoutesMailAndDocuments() {
        visit("http://localhost:8765/webview/help")
        // The fragment's view is a ViewGroup whose first child is the WebView, read through its
        // RecordingWebView shadow to reach its client.
        val page = Shadow.extract<RecordingWebView>((screen.fragment.view as android.view.ViewGroup).getChildAt(0))
        val client = page.webViewClient

        // The app takes over a mailto link (true) and opens it through a chooser.
        assertTrue(client.shouldOverrideUrlLoading(screen.fragment.view!!.findViewById(R.id.web_view), "mailto:care@example.org"))
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).nextStartedActivity.action)

        // A PDF link on the home host opens in the app's file viewer screen.
        client.shouldOverrideUrlLoading(screen.fragment.view!!.findViewById(R.id.web_view), "http://localhost:8765/files/letter.pdf")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.fragment is FileViewerFragment)
    }

    private fun chooseFile(): () -> Array<android.net.Uri>? {
        // Starts as an empty array, not null, so a null read later proves the callback delivered
        // null.
        var picked: Array<android.net.Uri>? = arrayOf()
        val webView = screen.session.webView
        // Minimal parameters: open mode, no accept types, no capture, and createIntent returns an
        // empty Intent.
        val params = object : android.webkit.WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf<String>()
            override fun isCaptureEnabled() = false
            override fun getTitle(): CharSequence? = null
            override fun getFilenameHint(): String? = null
            override fun createIntent() = Intent()
        }
        shadowOf(webView).webChromeClient.onShowFileChooser(webView, { picked = it }, params)
        shadowOf(Looper.getMainLooper()).idle()
        // Returned as a reader, because the result arrives only after the test feeds in an
        // activity result or a permission answer.
        return { picked }
    }

    @Test
    fun fileChooserResultReachesThePageAndAFailedCaptureOrADenialGivesNothing() {
        // With the camera permission granted, the chooser intent is started for a result at once.
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        val picked = chooseFile()
        val chooser = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val letter = android.net.Uri.parse("content://documents/letter.pdf")
        shadowOf(main).receiveResult(chooser, android.app.Activity.RESULT_OK, Intent().setData(letter))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(letter), picked()?.toList())

        // A camera capture with a file where the secure folder should be: the copy fails.
        java.io.File(app.filesDir, "secure_images").writeText("")
        val lost = chooseFile()
        // A result with no data is taken as a camera capture, and with the folder blocked the page
        // gets null.
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, android.app.Activity.RESULT_OK, Intent())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, lost())

        // With the camera permission denied, opening the chooser asks for it instead.
        shadowOf(app).denyPermissions(android.Manifest.permission.CAMERA)
        val refused = chooseFile()
        val request = shadowOf(main).lastRequestedPermission
        // The request is answered with a denial, using its own request code and permissions.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(android.content.pm.PackageManager.PERMISSION_DENIED))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, refused())
    }
}
