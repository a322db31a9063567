/*
 * Robolectric tests of VideoConsultationRoomActivity running on the OpenTok Session shown in this
 * document. Session.getActiveSession gives each test the session the room built, so the test can
 * add or drop remote streams and raise errors on it. openRoom builds the launch intent with
 * Actions.openVideoConsultation and sets up the activity. It then idles the main looper for two
 * seconds so that the connect and publish callbacks the session posts have run. Camera and audio
 * permissions are granted before each test, and Koin is stopped after it.
 */
package com.obvono.libraries.video

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.obvono.laya.R
import com.obvono.libraries.actions.Actions
import com.obvono.libraries.model.OpenTokConfig
import com.obvono.libraries.navigation.NavigationController
import com.obvono.libraries.video.screens.VideoConsultationRoomActivity
import com.opentok.android.OpentokError
import com.opentok.android.Session
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class VideoRoomTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Positional arguments: the fifth is the name the status text must show once connected, and
     * the two trailing values are left null.
     */
    private val config = OpenTokConfig("vc-1", "key-1", "session-1", "token-1", "Dr. Byrne",
        "http://localhost:8765/start", "http://localhost:8765/stop", "http://localhost:8765/connect",
        "http://localhost:8765/disconnect", "10:30", null, null)

    @Before
    fun setUp() {
        // grantPermissions makes permission checks against the application report these two as
        // granted.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * callbacks is passed into the intent. With wait false the two-second idle is skipped, so the
     * caller acts before the session's posted work has run.
     */
    private fun openRoom(callbacks: Boolean = true, wait: Boolean = true): VideoConsultationRoomActivity {
        val intent = Actions.openVideoConsultation(app, config, "http://localhost:8765/page", false, callbacks, "room")
        val room = Robolectric.buildActivity(VideoConsultationRoomActivity::class.java, intent).setup().get()
        if (wait) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        return room
    }

    @Test
    fun withoutCallbacksThePageHearsNothingOfTheRoom() {
        var told = 0
        // observeForever also delivers a value that was already set, so a count of zero means
        // getScripts never held or received one.
        GlobalContext.get().get<NavigationController>().getScripts().observeForever { told++ }
        openRoom(callbacks = false)
        // A connection shows the session did connect, so the silence comes from callbacks being
        // off and not from a failed connect.
        assertTrue(Session.getActiveSession().connection != null)
        assertEquals(0, told)
    }

    @Test
    fun roomConnectsAndShowsBothVideos() {
        val room = openRoom()
        assertEquals("Dr. Byrne", room.findViewById<TextView>(R.id.text_status).text.toString())
        // The publisher's view is the one child expected in the local frame.
        assertEquals(1, room.findViewById<FrameLayout>(R.id.frame_local).childCount)

        // addRemoteStream calls the room's listener at once, while the subscriber's onConnected is
        // posted. The idle below lets that posted callback run before the remote frame is checked.
        val remote = Session.getActiveSession().addRemoteStream("doctor")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(1, room.findViewById<FrameLayout>(R.id.frame_remote).childCount)

        // Dropping the stream must leave the remote frame empty again.
        Session.getActiveSession().dropRemoteStream(remote)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, room.findViewById<FrameLayout>(R.id.frame_remote).childCount)
    }

    @Test
    fun hangingUpEndsTheRoomWithItsResult() {
        val room = openRoom()
        // The click brings up a confirmation dialog, and its positive button is what ends the
        // room.
        room.findViewById<android.view.View>(R.id.btn_mute).performClick()
        val exit = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        exit.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(room.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(room).resultCode)
        // The key "room" is the one passed to openVideoConsultation. The default true makes a
        // missing extra fail, so only an explicit false passes.
        assertEquals(false, shadowOf(room).resultIntent.getBooleanExtra("room", true))

        // Hung up before the session's connect was due: none is made.
        val last = Session.getActiveSession()
        val early = openRoom(wait = false)
        early.findViewById<android.view.View>(R.id.btn_mute).performClick()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Session.Builder.build replaces the active session, so getting the same object back shows
        // the early room never built one.
        assertSame(last, Session.getActiveSession())
    }

    @Test
    fun droppedSessionEndsTheRoomWithoutAResult() {
        val room = openRoom()
        // raiseError calls the listener at once, and the idle runs whatever the room posts in
        // reply before finishing is checked.
        Session.getActiveSession().raiseError(OpentokError.ErrorCode.ConnectionDropped)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(room.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(room).resultCode)
    }

    @Test
    fun failedAuthorisationShowsTheErrorDialog() {
        openRoom()
        // AuthorizationFailure is also the error the shown Session's connect raises for a blank
        // key, session id or token.
        Session.getActiveSession().raiseError(OpentokError.ErrorCode.AuthorizationFailure)
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertSame(true, dialog.isShowing)
    }

    @Test
    fun missingArgumentsEndTheRoomAtOnce() {
        // An intent with only an action carries no config. Only create() is run, so the room must
        // finish inside onCreate, and with RESULT_OK.
        val room = Robolectric.buildActivity(VideoConsultationRoomActivity::class.java,
            Intent("com.obvono.libraries.video.VideoConsultationRoomActivity.open")).create().get()
        assertTrue(room.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(room).resultCode)
    }
}
