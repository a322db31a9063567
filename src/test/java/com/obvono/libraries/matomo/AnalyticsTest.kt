package com.obvono.libraries.matomo

import android.app.Application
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

@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = CoreGraph.apiServer()
    private lateinit var koin: Koin

    @Before
    fun setUp() {
        koin = GlobalContext.get()
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    private fun hit(vararg parts: String) = server.trackerHits().any { hit -> parts.all { hit.contains(it) } }

    @Test
    fun appLaunchAndLoginReachTheTracker() {
        koin.get<MatomoService>().trackAppLaunch()
        koin.get<SessionManager>().setLoginState(LoginState.LOGGED_IN)

        CoreGraph.idleUntil { hit("idsite=1", "e_c=App", "e_a=AppLaunch", "dimension1=") && hit("e_c=User", "e_a=Login") }
    }

    @Test
    fun customerTrackingWaitsForConsent() {
        val tracker = koin.get<TrackerControl>()
        tracker.startTracking()
        koin.get<ConsentStorage>().updateConsent("true")
        tracker.dispatchEvents()

        CoreGraph.idleUntil { hit("e_c=Nav", "e_a=Open") }
        assertFalse(hit("e_c=Auth", "e_a=Login"))
    }
}
