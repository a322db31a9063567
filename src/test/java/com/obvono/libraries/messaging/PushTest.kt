/*
 * Exercises push handling. Robolectric builds NuaFirebaseInstanceIdService and hands it FCM
 * messages and tokens, while the API server, started once for the whole class, records the push
 * SDK's registrations and device updates. The tests check which pushes show a notification, that
 * the app registers on start and sends a new token as a device update, and that registration also
 * works when started from a worker thread with its own Looper. They also check that a login
 * message on the main screen gets the FCM token passed to the page. Koin is read in setUp and
 * stopped after each test, while the server runs until the class ends.
 */
package com.obvono.libraries.messaging

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.ContextWrapper
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.os.Messenger
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.obvono.laya.R
import com.obvono.libraries.CoreGraph
import com.obvono.libraries.common.main.JsMessageHandler
import ie.nordavex.extremepush.network.ConnectionManager
import ie.nordavex.extremepush.network.LogSink
import ie.nordavex.extremepush.util.PreferenceStore
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.ApiServer

@RunWith(RobolectricTestRunner::class)
class PushTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var koin: Koin
    /**
     * A getter, so every read lists the notifications posted so far.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    @Before
    fun setUp() {
        koin = GlobalContext.get()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    companion object {
        // Up before each test's app starts, so that its registration reaches the push server.
        private lateinit var server: ApiServer

        @BeforeClass
        @JvmStatic
        fun startStandIn() {
            server = CoreGraph.apiServer()
        }

        @AfterClass
        @JvmStatic
        fun stopStandIn() {
            server.stop()
        }
    }

    /**
     * create() runs the service's onCreate before handing it back.
     */
    private fun service() = Robolectric.buildService(NuaFirebaseInstanceIdService::class.java).create().get()

    /**
     * Builds an FCM message carrying only data entries, with a fixed recipient.
     */
    private fun push(vararg data: Pair<String, String>) = RemoteMessage.Builder("app@fcm").setData(mapOf(*data)).build()

    @Test
    fun sdkPushShowsANotification() {
        // A push with xpush set to 1 shows its title and alert as the notification's title and
        // text.
        service().onMessageReceived(push("xpush" to "1", "id" to "7", "title" to "Appointment", "alert" to "See you at 10"))

        // single() also fails unless exactly one notification was posted.
        val shown = notifications.single()
        assertEquals("Appointment", shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("See you at 10", shown.extras.getString(Notification.EXTRA_TEXT))
    }

    @Test
    fun otherPushesAndTheFlagOffShowNothing() {
        // Without xpush the push is not shown.
        service().onMessageReceived(push("title" to "Not ours", "alert" to "x"))

        // A context whose resources answer false for feature_extreme_push and pass every other
        // boolean through to the app's resources.
        val flagOff = object : ContextWrapper(app) {
            override fun getResources(): Resources = object : Resources(app.assets, app.resources.displayMetrics, app.resources.configuration) {
                override fun getBoolean(id: Int) = if (id == R.bool.feature_extreme_push) false else app.resources.getBoolean(id)
            }
        }
        // Overriding needs allowOverride because a Context is already defined in Koin.
        koin.loadModules(listOf(module { single<Context> { flagOff } }), allowOverride = true)
        // The service is built after the override, and even an xpush message then shows nothing.
        service().onMessageReceived(push("xpush" to "1", "title" to "Hidden", "alert" to "x"))

        assertTrue(notifications.isEmpty())
    }

    @Test
    fun appStartRegistersWithThePushServerAndANewTokenReachesItAsADeviceUpdate() {
        // The device id is stored last, after the key; the server keeps updates only for a known key.
        CoreGraph.idleUntil { PreferenceStore.getDeviceId(app).isNotEmpty() }
        val device = PreferenceStore.getDeviceId(app)

        service().onNewToken("token-42")
        CoreGraph.idleUntil {
            // Updates are kept per device id; the wait ends when one of them starts with
            // device_update and carries the new token.
            server.pushUpdates()[device].orEmpty().any { it.startsWith("device_update") && it.contains("\"token\":\"token-42\"") }
        }
    }

    @Test
    fun aWorkerThreadWithItsOwnLooperStillRegisters() {
        CoreGraph.idleUntil { PreferenceStore.getDeviceId(app).isNotEmpty() }
        // No key yet: the SDK registers again, here started from a worker that has a Looper.
        PreferenceStore.setServerKey(app, "")
        // The device id is cleared too, so the wait below ends only once the new registration has
        // stored one.
        PreferenceStore.setDeviceId(app, "")
        val worker = HandlerThread("push").apply { start() }
        Handler(worker.looper).post {
            // The SDK's ConnectionManager is started on the worker's Looper with the given
            // settings.
            ConnectionManager.getInstance().init(app, LogSink.FlushMode.VISIBILITY, LogSink.FlushMode.VISIBILITY, emptySet(), 100, 100)
        }
        CoreGraph.idleUntil { PreferenceStore.getDeviceId(app).isNotEmpty() }
        // The thread is quit only after registration has finished.
        worker.quit()
    }

    @Test
    fun loginMessageHandsTheFcmTokenToThePage() {
        val webView = CoreGraph.mainScreen(app).get().delegate.currentNavDestination!!.session.webView
        // Google Play services on the device: the instance-id service answers the token request.
        val gmsPackage = "com.google.android.gms"
        val service = ComponentName(gmsPackage, "$gmsPackage.iid.InstanceIdService")
        shadowOf(app.packageManager).apply {
            // A package under the Play services name holding the c2dm SEND permission, so the
            // token request finds a provider.
            installPackage(PackageInfo().apply {
                packageName = gmsPackage
                @Suppress("DEPRECATION")
                versionCode = 230000000
                requestedPermissions = arrayOf("com.google.android.c2dm.permission.SEND")
                requestedPermissionsFlags = intArrayOf(PackageInfo.REQUESTED_PERMISSION_GRANTED)
                applicationInfo = ApplicationInfo().apply { packageName = gmsPackage }
            })
            addServiceIfNotPresent(service)
            // The service answers the REGISTER action the token request is sent with.
            addIntentFilterForService(service, IntentFilter("com.google.android.c2dm.intent.REGISTER"))
        }
        // Each request is answered on the main Looper through its replyTo messenger, echoing arg1
        // and putting registration_id inside a nested "data" bundle.
        val instanceId = Messenger(Handler(Looper.getMainLooper()) { request ->
            request.replyTo.send(Message.obtain().apply {
                arg1 = request.arg1
                data = Bundle().apply { putBundle("data", Bundle().apply { putString("registration_id", "fcm-token-1") }) }
            })
            // Returning true marks the message as handled.
            true
        })
        // Binding to the instance-id service yields this messenger's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(service, instanceId.binder)

        val page = shadowOf(webView).getJavascriptInterface("nua") as JsMessageHandler
        // The login message is posted off the main thread, as the page's bridge calls arrive.
        Thread { page.postMessage("""{"name":"onLoginSuccessful","data":{"userId":"u-1"}}""") }.apply { start(); join() }
        // The token from the reply reaches the page in the registerFcmTokenForUser call.
        CoreGraph.idleUntil { shadowOf(webView).lastEvaluatedJavascript == "TurbolinksAdapter.registerFcmTokenForUser(\"fcm-token-1\")" }
    }
}
