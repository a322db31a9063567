/*
 * Checks that analytics events reach the tracker endpoint of the local API server, whose recorded
 * hits hit() matches as raw strings. The tests track a launch and a login, rotate the device and
 * send the app to the background through a main screen, and show that tracking through
 * TrackerControl waits for consent. Each check waits with CoreGraph.idleUntil until the expected
 * hits are recorded.
 */
package com.obvono.libraries.matomo

import android.app.Application
import android.hardware.Sensor
import android.hardware.SensorManager
import androidx.test.core.app.ApplicationProvider
import com.obvono.features.devsettings.localstorage.ConsentStorage
import com.obvono.libraries.CoreGraph
import com.obvono.libraries.session.LoginState
import com.obvono.libraries.session.SessionManager
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowSensorManager

@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = CoreGraph.apiServer()
    private lateinit var koin: Koin

    @Before
    fun setUp() {
        // Koin is already running when setUp runs; GlobalContext.get() would throw otherwise.
        koin = GlobalContext.get()
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    /**
     * True when a single recorded hit contains every given part; parts match as substrings, so
     * values must be written encoded, with %20 for a space.
     */
    private fun hit(vararg parts: String) = server.trackerHits().any { hit -> parts.all { hit.contains(it) } }

    @Test
    fun appLaunchAndLoginReachTheTracker() {
        koin.get<MatomoService>().trackAppLaunch()
        koin.get<SessionManager>().setLoginState(LoginState.LOGGED_IN)

        // Each condition needs its parts together in one hit, such as the launch event with the
        // site id and dimension1.
        CoreGraph.idleUntil { hit("idsite=1", "e_c=App", "e_a=AppLaunch", "dimension1=Laya%201.0(1)") && hit("e_c=User", "e_a=Login") }
    }

    @Test
    // A sandbox of its own (instrumenting one more package makes one): a new process, whose startup
    // provider attaches the process lifecycle to this test's application.
    @Config(shadows = [DeviceWithAccelerometer::class], instrumentedPackages = ["androidx.startup"])
    fun rotationAndGoingToTheBackgroundReachTheTracker() {
        // Stopping this screen below is what sends the app to the background.
        val screen = CoreGraph.mainScreen(app)
        val sensors = app.getSystemService(SensorManager::class.java)
        // Non-null because DeviceWithAccelerometer adds the sensor when asked.
        val accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        // Held at about 100 degrees, sideways.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(-9.65f, -1.7f, 0f)).build())
        // Pausing and stopping the only activity moves the process to the background.
        screen.pause().stop()

        CoreGraph.idleUntil { hit("e_c=Device", "e_a=did%20rotate%20on%20(LANDSCAPE)") && hit("e_a=userDidGoToBackground") }
    }

    @Test
    fun customerTrackingWaitsForConsent() {
        val tracker = koin.get<TrackerControl>()
        // The login is tracked before any consent is stored.
        tracker.trackLogin()
        koin.get<ConsentStorage>().updateConsent("true")
        tracker.trackMenuOpen()

        CoreGraph.idleUntil { hit("e_c=Nav", "e_a=Open") }
        // By the time the later menu hit has arrived, the login is still absent, so consent did
        // not release it.
        assertFalse(hit("e_c=Auth", "e_a=Login"))
    }
}

/** A device with an accelerometer from its start, which the orientation monitor listens to. */
@Implements(className = "android.hardware.SystemSensorManager", isInAndroidSdk = false)
class DeviceWithAccelerometer : ShadowSensorManager() {
    /**
     * Returns the built-in sensor when one exists; otherwise it makes one and adds it, so the next
     * call and the listeners find the same sensor.
     */
    @Implementation
    override fun getDefaultSensor(type: Int): Sensor =
        super.getDefaultSensor(type) ?: ShadowSensor.newInstance(type).also { addSensor(it) }
}
