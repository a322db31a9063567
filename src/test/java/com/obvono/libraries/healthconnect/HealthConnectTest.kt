package com.obvono.libraries.healthconnect

import android.app.Application
import android.content.pm.PackageInfo
import android.health.connect.aidl.IHealthConnectService
import android.os.Binder
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.obvono.libraries.actions.Actions
import com.obvono.libraries.healthconnect.screens.HealthConnectActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowServiceManager

@RunWith(RobolectricTestRunner::class)
class HealthConnectTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        // The device's Health Connect service, answering as one with nothing to report.
        ShadowServiceManager.addBinderService("healthconnect", IHealthConnectService::class.java,
            object : IHealthConnectService.Default() {
                override fun asBinder() = Binder()
            })
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun open() = Robolectric.buildActivity(HealthConnectActivity::class.java, Actions.openHealthConnect(app)).setup()

    private fun HealthConnectActivity.visible(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun screenOffersTheGrantUntilOnePermissionIsGranted() {
        val screen = open()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.get().visible(R.id.action_button) && screen.get().visible(R.id.secondary_button))
        assertTrue(!screen.get().visible(R.id.header_layout))

        screen.get().findViewById<View>(R.id.action_button).performClick()
        val request = shadowOf(screen.get()).nextStartedActivityForResult.intent
        assertEquals(8, request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
            .count { it.startsWith("android.permission.health.READ_") })

        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).apply {
            val sleep = requestedPermissions!!.indexOf("android.permission.health.READ_SLEEP")
            requestedPermissionsFlags!![sleep] = requestedPermissionsFlags!![sleep] or PackageInfo.REQUESTED_PERMISSION_GRANTED
        }
        screen.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.get().visible(R.id.header_layout) && !screen.get().visible(R.id.content_layout))
    }

    @Test
    fun closeButtonsCloseTheScreen() {
        for (button in listOf(R.id.primary_button, R.id.quaternary_button)) {
            val screen = open().get()
            screen.findViewById<View>(button).performClick()
            assertEquals(true, screen.isFinishing)
        }
    }
}
