/*
 * Drives MainActivity, built fresh for each test by CoreGraph.mainScreen, through the messages its
 * pages send. JSON strings are handed to the JavaScript interface objects the app registered on a
 * WebView. Each test then checks where they ended up: SessionManager's login state,
 * NavigationController's title and location, the drawer, the action bar icon, activities started
 * for a result, or the last script evaluated on the WebView. Objects come from Koin's global
 * context, so tearDown stops Koin as well as the server and leaves no graph behind for the next
 * test. Main-thread work runs by idling Robolectric's main Looper, or by CoreGraph.idleUntil where
 * the test must wait for a condition.
 */
package com.obvono.libraries.common.main

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.obvono.laya.R
import com.obvono.libraries.CoreGraph
import com.obvono.libraries.healthconnect.screens.HealthConnectActivity
import com.obvono.libraries.navigation.NavigationController
import com.obvono.libraries.session.SessionManager
import com.obvono.libraries.session.model.UserSession
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * JUnit builds a new test instance for every test method, so each test gets its own server,
     * created before setUp runs.
     */
    private val server = CoreGraph.apiServer()
    /**
     * Kept as the controller, not only the activity, so that a test can move the screen through
     * its lifecycle.
     */
    private lateinit var screen: ActivityController<MainActivity>
    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        screen = CoreGraph.mainScreen(app)
        main = screen.get()
    }

    @After
    fun tearDown() {
        server.stop()
        stopKoin()
    }

    /** The page posts a message to the "nua" bridge, which runs on the WebView's bridge thread. */
    private fun post(message: String) {
        // The bridge is looked up on the WebView of the current destination's session; the !!
        // fails the test at once if the screen has no destination yet.
        val webView = main.delegate.currentNavDestination!!.session.webView
        // Robolectric's shadow returns the object the app registered under "nua"; the cast fails
        // if a different type sits there.
        val nua = shadowOf(webView).getJavascriptInterface("nua") as JsMessageHandler
        // join() waits for postMessage to return, so anything it handed to the main thread is
        // already queued before the next line.
        Thread { nua.postMessage(message) }.apply { start(); join() }
        // Idling the main Looper then runs that queued work, so callers can assert right after
        // post returns.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun pageLoginAndLogoutReachTheSession() {
        val sessions = GlobalContext.get().get<SessionManager>()
        // A login message needs only the userId in its data for the session to count as logged in.
        post("""{"name":"onLoginSuccessful","data":{"userId":"u-1"}}""")
        assertTrue(sessions.isLoggedIn())
        post("""{"name":"onLogoutSuccessful"}""")
        assertTrue(!sessions.isLoggedIn())
    }

    @Test
    fun aLoginAttemptThatDoesNotParseKeepsThePasswordOutOfTheLog() {
        // Every message logged at any priority is collected while this tree is planted.
        val logged = mutableListOf<String>()
        Timber.plant(object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                logged += message
            }
        })
        // The email is sent as an array, so the data fails to parse; the log must name the parse
        // exception but never carry the password from the raw message.
        post("""{"name":"loginAttempt","data":{"email":["ann@example.com"],"password":"s3cret-pw"}}""")
        // uprootAll removes every planted tree, so this recorder collects nothing once the message
        // has been handled.
        Timber.uprootAll()
        assertTrue(logged.any { it.contains("JsonDataException") })
        assertTrue(logged.none { it.contains("s3cret-pw") })
    }

    @Test
    fun aMainScreenOpenedAfterAnEarlierOneClosedRunsThePageScripts() {
        // The first activity is destroyed before a second one is built, so the script below must
        // reach the new screen's WebView and not the closed one.
        screen.pause().stop().destroy()
        main = CoreGraph.mainScreen(app).get()
        // The expected script carries only "t-1", so the empty last argument adds nothing to the
        // call.
        GlobalContext.get().get<NavigationController>().callAdapter("registerFcmTokenForUser", "t-1", "")
        val webView = main.delegate.currentNavDestination!!.session.webView
        assertEquals("TurbolinksAdapter.registerFcmTokenForUser(\"t-1\")", shadowOf(webView).lastEvaluatedJavascript)
    }

    @Test
    fun loggedInTheHealthIconShowsAndOpensHealthConnect() {
        // The Health Connect service is set up before the login, since the icon is checked right
        // after it.
        CoreGraph.healthConnectService()
        post("""{"name":"onLoginSuccessful","data":{"userId":"u-1"}}""")
        val icon = main.supportActionBar!!.customView.findViewById<android.view.View>(R.id.right_icon)
        assertEquals(android.view.View.VISIBLE, icon.visibility)

        icon.performClick()
        // The intent is resolved through the package manager, so the check holds whether it names
        // the activity directly or by action.
        val opened = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(HealthConnectActivity::class.java.name, app.packageManager.resolveActivity(opened, 0)!!.activityInfo.name)
    }

    /**
     * Builds a buildMenu message with one section titled "Menu" holding the given items; the menu
     * array is serialised to a string inside data, so the menu arrives as JSON text within JSON.
     */
    private fun menu(vararg items: JSONObject) = JSONObject().put("name", "buildMenu").put("data", JSONObject()
        .put("menu", JSONArray().put(JSONObject().put("title", "Menu").put("items", JSONArray(items.toList()))).toString())).toString()

    @Test
    fun pageMenuFillsTheDrawerAndALinkItemOpensWithAnAuthCode() {
        // The server's session is put into SessionManager so the link item that must authenticate
        // before loading can get a code with it.
        val (id, value) = server.createSession()
        GlobalContext.get().get<SessionManager>().setSession(UserSession(id, value))
        post(menu(
            JSONObject().put("type", "normal").put("title", "Claims").put("url", "http://localhost:8765/claims"),
            JSONObject().put("type", "link").put("title", "Pharmacy").put("url", "http://localhost:8765/pharmacy?code=")
                .put("authenticate_before_load", true).put("authentication_code_provider", "laya")))

        val drawer = main.findViewById<RecyclerView>(R.id.menu_recycler)
        // Measuring and laying out the RecyclerView makes it bind its rows; without a layout
        // findViewHolderForAdapterPosition returns null.
        drawer.measure(0, 0); drawer.layout(0, 0, 1000, 2000)
        // Two items give two rows; the section title adds no row of its own.
        assertEquals(2, drawer.adapter!!.itemCount)

        // Position 1 is the Pharmacy link, the item marked authenticate_before_load.
        drawer.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Only the prefix is checked, because the code after "code=" comes from the server.
        CoreGraph.idleUntil { main.delegate.currentNavDestination!!.location.startsWith("http://localhost:8765/pharmacy?code=") }
    }

    @Test
    fun pageVisitProposalOfARelativeUrlKeepsItsQuery() {
        post("""{"name":"visitProposed","data":{"location":"/claims/search?status=open","action":"advance"}}""")
        shadowOf(Looper.getMainLooper()).idle()
        // The path is resolved against the app's base URL and the query survives:
        // "/claims/search?status=open" becomes the full localhost address with the same query.
        assertEquals("http://localhost:8765/claims/search?status=open", main.delegate.currentNavDestination!!.location)
    }

    @Test
    fun pageVideoRequestOpensTheRoom() {
        post(JSONObject().put("name", "openVideoConsultationRoom").put("data", JSONObject()
            .put("videoConsultationId", "vc-1").put("apiKey", "key-1").put("videoSessionId", "s-1").put("token", "t-1")
            .put("clinicianName", "Dr. Byrne").put("publishingStartUrl", "a").put("publishingStopUrl", "b")
            .put("onConnectAttemptUrl", "c").put("onDisconnectAttemptUrl", "d")).toString())
        shadowOf(Looper.getMainLooper()).idle()
        val room: Intent = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals("com.obvono.libraries.video.VideoConsultationRoomActivity.open", room.action)
    }

    @Test
    fun smsCodeIsFilledIntoThePageAfterConsent() {
        // Logged out, on the login page: the app listens for the code's SMS.
        val consent = Intent("com.google.android.gms.auth.api.phone.ACTION_USER_CONSENT")
        // The broadcast comes from Play services, which holds the permission the receiver asks for.
        shadowOf(app).grantPermissions(SmsRetriever.SEND_PERMISSION)
        // The broadcast holds a SUCCESS status and the consent intent, as Play services sends
        // them.
        app.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION).putExtras(Bundle().apply {
            putParcelable(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            putParcelable(SmsRetriever.EXTRA_CONSENT_INTENT, consent)
        }))
        shadowOf(Looper.getMainLooper()).idle()

        // The app asks for consent by starting the very intent from the broadcast, for a result.
        val prompt = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(consent.action, prompt.action)
        shadowOf(main).receiveResult(prompt, android.app.Activity.RESULT_OK,
            Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Your code is 482913. Do not share it."))
        val webView = main.delegate.currentNavDestination!!.session.webView
        // From "Your code is 482913. Do not share it." only 482913 is passed, quoted, to setOTP,
        // and the typeof guard means a page without setOTP raises no error.
        assertEquals("if (typeof setOTP === 'function') setOTP(\"482913\");", shadowOf(webView).lastEvaluatedJavascript)
    }

    @Test
    fun plainWebScreenBridgeSetsTheTitleAndReturnsToTheDashboard() {
        main.delegate.navigate("http://localhost:8765/webview/help")
        shadowOf(Looper.getMainLooper()).idle()
        // The plain web screen keeps its WebView in the fragment's own layout under R.id.web_view.
        val page = main.delegate.currentNavDestination!!.fragment.requireView().findViewById<android.webkit.WebView>(R.id.web_view)
        // This screen's bridge is registered under "consolidatedApp" and is a JsBridge, not the
        // JsMessageHandler of the main pages.
        val bridge = shadowOf(page).getJavascriptInterface("consolidatedApp") as JsBridge
        // Unlike the class's post, this one does not idle the main Looper, so each call is
        // followed by an explicit idle or wait.
        fun post(message: String) = Thread { bridge.postMessage(message) }.apply { start(); join() }

        post("""{"name":"setTitle","data":{"title":"Help"}}""")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Help", GlobalContext.get().get<NavigationController>().getTitle().value?.peekContent())

        post("""{"name":"returnToDashboard"}""")
        // idleUntil keeps idling until the navigation back to the root URL has completed.
        CoreGraph.idleUntil { main.delegate.currentNavDestination?.location == "http://localhost:8765/" }
    }

    @Test
    fun backKeyLeavesAScreenAndOfflineShowsTheIndicator() {
        main.delegate.navigate("http://localhost:8765/webview/help")
        shadowOf(Looper.getMainLooper()).idle()
        // The back press goes through the activity's OnBackPressedDispatcher, as a back key would.
        main.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("http://localhost:8765/", main.delegate.currentNavDestination!!.location)

        // The first callback registered with the ConnectivityManager is taken to be the app's.
        val network = shadowOf(app.getSystemService(android.net.ConnectivityManager::class.java)).networkCallbacks.first()
        // onLost is called off the main thread; the resulting view change shows only after the
        // main Looper idles.
        Thread { network.onLost(org.robolectric.shadows.ShadowNetwork.newInstance(1)) }.apply { start(); join() }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(android.view.View.VISIBLE, main.findViewById<android.view.View>(R.id.title_view).visibility)
    }
}
