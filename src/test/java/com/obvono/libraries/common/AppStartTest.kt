/*
 * Starts the app as the launcher would, through the splash screen, and checks both ways the splash
 * can go. It either goes on to the main screen, which loads the base URL and reports an app launch
 * to the tracker, or, with an outdated WebView, shows an update dialog. One API server serves
 * every test in the class.
 */
package com.obvono.libraries.common

import android.app.Application
import android.content.pm.PackageInfo
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.obvono.libraries.CoreGraph
import com.obvono.libraries.common.main.MainActivity
import com.obvono.libraries.common.splash.SplashActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView
import standin.ApiServer

/** The start: the app from its manifest, the launcher, the main screen (the README's start command). */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Sets the WebView version that the splash screen's check sees.
     */
    private fun webView(version: String) = ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply {
        packageName = "com.google.android.webview"
        versionName = version
    })

    @Test
    fun appStartsAndTheLauncherOpensTheMainScreenOnTheBaseUrl() {
        webView("120.0.6099.144")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next = shadowOf(splash).nextStartedActivityForResult.intent
        // The forwarded intent is resolved through the package manager, so the check holds
        // whichever way the intent names its target.
        assertEquals(MainActivity::class.java.name, app.packageManager.resolveActivity(next, 0)!!.activityInfo.name)

        val main = CoreGraph.mainScreen(app).get()
        assertEquals("http://localhost:8765/", shadowOf(main.delegate.currentNavDestination!!.session.webView).lastLoadedUrl)
        // The launch hit reaches the server from another thread, so the looper is pumped until it
        // arrives.
        CoreGraph.idleUntil { server.trackerHits().any { it.contains("e_a=AppLaunch") } }
    }

    @Test
    fun anOldWebViewIsOfferedAnUpdateInsteadOfTheMainScreen() {
        webView("50.0.2661.86")
        val launcher = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val splash = launcher.get()
        shadowOf(Looper.getMainLooper()).idle()

        // Nothing is started while the unsupported-WebView dialog is up.
        assertNull(shadowOf(splash).nextStartedActivityForResult)
        assertTrue(splash.supportFragmentManager.findFragmentByTag("UNSUPPORTED_WEB_VIEW_TAG") != null)
        // Sent to the background and back before a choice: the dialog still waits for one.
        launcher.pause().stop().restart().start().resume()
        assertNull(shadowOf(splash).nextStartedActivityForResult)
    }

    companion object {
        /**
         * Started once before the first test and stopped after the last, shared by all of them.
         */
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
}
