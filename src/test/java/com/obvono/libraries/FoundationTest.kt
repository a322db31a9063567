/*
 * Each test resolves the app's Koin bindings directly and drives them through Robolectric shadows,
 * while a Timber tree planted before every test records what the app logs. Koin and the tree are
 * both torn down afterwards, so the next test starts without them.
 */
package com.obvono.libraries

import android.Manifest
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.webkit.ConsoleMessage
import androidx.test.core.app.ApplicationProvider
import com.obvono.libraries.components.permissions.PermissionResolver
import com.obvono.libraries.features.FeatureFlag
import com.obvono.libraries.localstorage.PersistentStore
import com.obvono.libraries.logging.ConsoleLogListener
import com.obvono.libraries.network.NetworkConnectivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import timber.log.Timber
import kotlin.concurrent.thread

/** Logging, feature flags, connectivity, storage and permissions, resolved as the app's Koin modules bind them. */
@RunWith(RobolectricTestRunner::class)
class FoundationTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Priority and message of every Timber log line, in order.
     */
    private val logged = mutableListOf<Pair<Int, String>>()

    @Before
    fun setUp() {
        Timber.plant(object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                logged += priority to message
            }
        })
    }

    @After
    fun tearDown() {
        // Timber's planted trees are global, so without uprooting they would pile up and record
        // into earlier tests' lists.
        Timber.uprootAll()
        stopKoin()
    }

    @Test
    fun featureFlagReadsItsBoolResource() {
        // Both values come from boolean resources, so the expected results follow the resource
        // values this build has.
        assertTrue(FeatureFlag.SERVER_SIDE_LOGOUT.isEnabled(app))
        assertFalse(FeatureFlag.WEB_CONTENTS_DEBUGGING.isEnabled(app))
    }

    @Test
    fun consoleMessagesAreLoggedAtTheirLevel() {
        val console = get<ConsoleLogListener>(ConsoleLogListener::class.java)
        // A fixed source and line make the formatted text predictable.
        fun message(level: ConsoleMessage.MessageLevel) = ConsoleMessage("m", "app.js", 12, level)

        for (level in listOf(ConsoleMessage.MessageLevel.TIP, ConsoleMessage.MessageLevel.LOG,
                ConsoleMessage.MessageLevel.WARNING, ConsoleMessage.MessageLevel.ERROR)) {
            // True means the listener has handled the message.
            assertTrue(console.onConsoleMessage(message(level)))
        }
        // Only the console listener's lines, which begin with WEB CONSOLE, are checked; other
        // logging is ignored.
        val lines = logged.filter { it.second.startsWith("WEB CONSOLE") }
        // TIP maps to VERBOSE, LOG to INFO, WARNING to WARN and ERROR to ERROR.
        assertEquals(listOf(android.util.Log.VERBOSE, android.util.Log.INFO, android.util.Log.WARN, android.util.Log.ERROR),
            lines.map { it.first })
        assertEquals("WEB CONSOLE LOGGER:: source: app.js; line: 12; message: 'm'", lines[0].second)
    }

    @Test
    fun connectivityFollowsTheNetworkCallback() {
        val connectivity = get<NetworkConnectivity>(NetworkConnectivity::class.java)
        val manager = app.getSystemService(ConnectivityManager::class.java)
        // single() also asserts that exactly one callback is registered.
        val callback = shadowOf(manager).networkCallbacks.single()
        val network = ShadowNetwork.newInstance(1)

        // The callback fires off the main thread, as the system does, and idling the main looper
        // then delivers the posted value.
        thread { callback.onAvailable(network) }.join()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, connectivity.isConnected().value)

        // A short drop: both reports arrive before the main thread takes the first.
        thread { callback.onLost(network); callback.onAvailable(network) }.join()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, connectivity.isConnected().value)

        thread { callback.onLost(network) }.join()
        shadowOf(Looper.getMainLooper()).idle()
        // A lost network with no new one leaves the state disconnected.
        assertEquals(false, connectivity.isConnected().value)
    }

    @Test
    fun persistentStoreRoundTripsThroughItsPlainFallback() {
        val store = get<PersistentStore>(PersistentStore::class.java)
        // String, boolean and long values each round-trip through the same store.
        store.setString("cookie", "id=value")
        store.setBoolean("flag", true)
        store.setLong("time", 42L)

        assertEquals("id=value", store.getString("cookie", null))
        assertTrue(store.getBoolean("flag", false))
        assertEquals(42L, store.getLong("time", 0L))
        // No AndroidKeyStore here: the values land in the plain file of the same name.
        val plain = app.getSharedPreferences("com.obvono.laya_secure_prefs", Context.MODE_PRIVATE)
        assertEquals("id=value", plain.getString("cookie", null))
        // After removal the default comes back, here null.
        store.remove("cookie")
        assertEquals(null, store.getString("cookie", null))
    }

    @Test
    fun permissionHelperReportsWhatIsMissingAndWhatWasDenied() {
        // Only CAMERA is granted, so RECORD_AUDIO is the one still missing.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val permissions = get<PermissionResolver>(PermissionResolver::class.java)

        assertEquals(
            listOf(Manifest.permission.RECORD_AUDIO),
            permissions.filterPermissions(listOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO))
        )
        // getDeniedPermissions keeps the keys whose result is false.
        assertEquals(
            listOf(Manifest.permission.CAMERA),
            permissions.getDeniedPermissions(mapOf(Manifest.permission.CAMERA to false, Manifest.permission.RECORD_AUDIO to true))
        )
    }
}
