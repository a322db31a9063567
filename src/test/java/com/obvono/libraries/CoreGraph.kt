/*
 * Test helpers for starting the main screen under the device conditions it needs, registering a
 * Health Connect binder, starting the API server and pumping the main looper until a condition
 * holds. RecordingWebView keeps its record in a companion list shared by every instance.
 */
package com.obvono.libraries

import android.app.Application
import android.content.ComponentName
import android.content.pm.PackageInfo
import android.health.connect.aidl.IHealthConnectService
import android.os.Binder
import android.os.Looper
import android.webkit.ValueCallback
import android.webkit.WebView
import com.obvono.libraries.actions.Actions
import com.obvono.libraries.common.main.MainActivity
import com.obvono.libraries.matomo.services.AEScreenOnOffService
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowServiceManager
import org.robolectric.shadows.ShadowWebView
import standin.ApiServer

/**
 * The main screen as the launcher starts it, and the API stand-in on the port the settings name.
 */
object CoreGraph {
    /**
     * Same host and port as apiServer, so tracker requests reach that server.
     */
    const val TRACKER_URL = "http://localhost:8765/matomo.php"

    /**
     * Starts the main screen as the launcher does, on a device whose WebView is current. Robolectric
     * connects a bound service at once, which a device does not for one whose onBind gives null.
     */
    fun mainScreen(app: Application): ActivityController<MainActivity> {
        // A plain Binder answers the bind to AEScreenOnOffService, so the connection completes
        // instead of failing.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, AEScreenOnOffService::class.java), Binder())
        // A current WebView package keeps the app's version check from showing its update dialog
        // in place of the main screen.
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply {
            packageName = "com.google.android.webview"
            versionName = "120.0.6099.144"
        })
        // Idling afterwards runs the work that setup posted to the main looper before the
        // controller is returned.
        return Robolectric.buildActivity(MainActivity::class.java, Actions.openMainActivity(app)).setup()
            .also { shadowOf(Looper.getMainLooper()).idle() }
    }

    /** The device's Health Connect service, answering as one with nothing to report. */
    fun healthConnectService() = ShadowServiceManager.addBinderService("healthconnect", IHealthConnectService::class.java,
        object : IHealthConnectService.Default() {
            override fun asBinder() = Binder()
        })

    /**
     * Started on port 8765 and returned running; the caller stops it.
     */
    fun apiServer(): ApiServer = ApiServer(8765).also { it.start() }

    /**
     * Runs the main looper, its clock moving on, until [done] holds: for work that other threads
     * hand back to it.
     */
    fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done()) {
            // check throws IllegalStateException once five wall-clock seconds pass without done
            // turning true.
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // Each round moves the looper clock 100 ms and sleeps 10 ms of real time so that other
            // threads can post.
            Thread.sleep(10)
        }
    }
}

/** Robolectric's WebView, keeping every script evaluated and its callback, as a page would receive them. */
@Implements(WebView::class)
class RecordingWebView : ShadowWebView() {
    @Implementation
    override fun evaluateJavascript(script: String, callback: ValueCallback<String>?) {
        scripts += script to callback
        super.evaluateJavascript(script, callback)
    }

    /** Answers the last script that contains [call] with the page's [result]. */
    fun answer(call: String, result: String) {
        // No matching script throws NoSuchElementException, and a match evaluated without a
        // callback fails on the !!.
        scripts.last { it.first.contains(call) }.second!!.onReceiveValue(result)
    }

    companion object {
        val scripts = mutableListOf<Pair<String, ValueCallback<String>?>>()
    }
}
