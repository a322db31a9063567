package com.obvono.libraries.common

import android.content.pm.PackageInfo
import android.os.Looper
import com.obvono.libraries.common.main.MainActivity
import com.obvono.libraries.common.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun launcherOpensTheMainScreen() {
        val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()
        // Robolectric binds services at once; a device connects none whose onBind gives null.
        shadowOf(app).setComponentNameAndServiceForBindService(
            android.content.ComponentName(app, com.obvono.libraries.matomo.services.AEScreenOnOffService::class.java), android.os.Binder())
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply {
            packageName = "com.google.android.webview"
            versionName = "120.0.6099.144"
        })
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(splash).nextStartedActivityForResult.intent
        assertEquals(MainActivity::class.java.name, next.component?.className ?: splash.packageManager.resolveActivity(next, 0)!!.activityInfo.name)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        println("MAIN OK " + main.title)
    }
}
