/*
 * Drives the app's deep-link activities under Robolectric with the app's own Koin graph, then
 * checks where each link leads and what the link handler and its storage remember. The cases are a
 * link kept until login, a hosted-app link, a link replayed from recents, the comms page whose
 * script bridge opens a video room, and a stored link opened once after login.
 */
package com.obvono.laya

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.obvono.laya.main.AppointmentDeepLinkActivity
import com.obvono.laya.main.SubmissionsDeepLinkActivity
import com.obvono.laya.nuacomms.JsBridge
import com.obvono.laya.nuacomms.NuaCommunicationsActivity
import com.obvono.laya.nuacomms.NuaCommunicationsDeepLinkActivity
import com.obvono.libraries.CoreGraph
import com.obvono.libraries.actions.args.VideoConsultationArgs
import com.obvono.libraries.deeplinking.DeeplinkHandler
import com.obvono.libraries.deeplinking.localstorage.DeeplinkStorage
import com.obvono.libraries.session.LoginState
import com.obvono.libraries.session.SessionManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DeepLinksTest {
    /**
     * These getters resolve from whatever Koin context is current at each use, so nothing outlives
     * the stopKoin that ends every test.
     */
    private val links get() = GlobalContext.get().get<DeeplinkHandler>()
    private val stored get() = GlobalContext.get().get<DeeplinkStorage>()

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * An ACTION_VIEW intent carrying the link as its data, as a browser or another app would send
     * it.
     */
    private fun view(url: String, flags: Int = 0) = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(flags)

    @Test
    fun appointmentLinkIsKeptForLoginAndOpensMain() {
        val link = Robolectric.buildActivity(AppointmentDeepLinkActivity::class.java, view("http://localhost:8765/appointments/7")).setup().get()

        // The link activity forwards with startActivityForResult, so the started intent is read
        // from the for-result record.
        assertEquals("com.obvono.libraries.common.x_reviewing.main.MainActivity.open", shadowOf(link).nextStartedActivityForResult.intent.action)
        // The video flag is kept as the string "true", not as a boolean.
        assertEquals("true", links.getVideoDeeplinkFlag())
        assertEquals("http://localhost:8765/appointments/7", stored.lastLink)
        assertTrue(links.shouldNotifyToLogin())
        assertFalse(links.isForHostedApp())
    }

    @Test
    fun submissionsLinkIsKeptAsAHostedApp() {
        Robolectric.buildActivity(SubmissionsDeepLinkActivity::class.java, view("http://localhost:8765/submissions/3")).setup()
        assertEquals("http://localhost:8765/submissions/3", stored.lastLink)
        assertTrue(links.isForHostedApp())
    }

    @Test
    fun linkRelaunchedFromHistoryIsNotKeptAgain() {
        // Android sets FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY when it relaunches from recents with
        // the old intent, so the link must be neither stored nor flagged again.
        Robolectric.buildActivity(AppointmentDeepLinkActivity::class.java,
            view("http://localhost:8765/appointments/7", Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY)).setup()
        assertNull(stored.lastLink)
        assertEquals("false", links.getVideoDeeplinkFlag())
    }

    @Test
    fun nuaCommsLinkOpensThePageAndItsVideoMessageOpensTheRoom() {
        val link = Robolectric.buildActivity(NuaCommunicationsDeepLinkActivity::class.java, view("http://localhost:8765/nuacomms/9")).setup().get()
        // The page's URL travels to the comms screen as the TYPE string extra.
        val page = shadowOf(link).nextStartedActivityForResult.intent
        assertEquals("com.obvono.laya.nuacomms.NuaCommsActivity.open", page.action)
        assertEquals("http://localhost:8765/nuacomms/9", page.getStringExtra(NuaCommunicationsActivity.TYPE))

        val comms = Robolectric.buildActivity(NuaCommunicationsActivity::class.java, page).setup().get()
        val webView = comms.findViewById<android.webkit.WebView>(R.id.web_view)
        assertEquals("http://localhost:8765/nuacomms/9", shadowOf(webView).lastLoadedUrl)
        val nua = shadowOf(webView).getJavascriptInterface("nua") as JsBridge
        // Script-bridge methods run on a WebView thread rather than the main one, so the message
        // is posted from a separate thread and joined before checking.
        Thread { nua.postMessage("""{"apiKey":"key-1","token":"t-1","videoSessionId":"s-1"}""") }.apply { start(); join() }

        val room = shadowOf(comms).nextStartedActivity
        assertEquals("com.obvono.libraries.video.VideoConsultationRoomActivity.open", room.action)
        val args = room.getParcelableExtra("com.obvono.libraries.actions.extra.videoconsultationtype", VideoConsultationArgs::class.java)!!
        // The bridge's JSON fields map one to one onto the room's config.
        assertEquals(listOf("key-1", "s-1", "t-1"), listOf(args.config.apiKey, args.config.videoSessionId, args.config.token))
        assertTrue(args.turbolinksAdapterCallbacksEnabled)
        // The comms screen finishes once the room is opened.
        assertTrue(comms.isFinishing)
    }

    @Test
    fun nuaCommsWithoutALinkOrWithAForeignOneOpensNothing() {
        val link = Robolectric.buildActivity(NuaCommunicationsDeepLinkActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), NuaCommunicationsDeepLinkActivity::class.java)).setup().get()
        // An intent with no data starts nothing, and neither does a link on another host.
        assertNull(shadowOf(link).nextStartedActivity)

        val foreign = Robolectric.buildActivity(NuaCommunicationsDeepLinkActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), NuaCommunicationsDeepLinkActivity::class.java)
                .setData(Uri.parse("https://elsewhere.example.org/nuacomms/9"))).setup().get()
        assertNull(shadowOf(foreign).nextStartedActivity)
    }

    @Test
    fun storedLinkWaitsForLoginThenTheWebScreenOpensItOnce() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        Robolectric.buildActivity(AppointmentDeepLinkActivity::class.java, view("http://localhost:8765/appointments/7")).setup()
        val main = CoreGraph.mainScreen(app).get()
        // Finishes loading whatever the current destination's WebView last loaded, then advances
        // the main looper a second so that delayed work posted by the page-finished handling runs.
        fun completeVisit() {
            val webView = main.delegate.currentNavDestination!!.session.webView
            shadowOf(webView).webViewClient.onPageFinished(webView, shadowOf(webView).lastLoadedUrl)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }

        completeVisit()
        // While logged out, the first visit shows the deep-link toast and stays on the base URL.
        assertEquals(app.getString(R.string.deeplink_message), ShadowToast.getTextOfLatestToast())
        assertEquals("http://localhost:8765/", main.delegate.currentNavDestination!!.location)

        GlobalContext.get().get<SessionManager>().setLoginState(LoginState.LOGGED_IN)
        completeVisit()
        // After login, the next finished visit navigates to the stored link and clears the login
        // requirement.
        assertEquals("http://localhost:8765/appointments/7", main.delegate.currentNavDestination!!.location)
        assertFalse(links.isLoginRequired())
        val stack = main.delegate.backQueue.size
        completeVisit()
        // A further visit pushes nothing, so the stored link is opened only once.
        assertEquals(stack, main.delegate.backQueue.size)
    }
}
