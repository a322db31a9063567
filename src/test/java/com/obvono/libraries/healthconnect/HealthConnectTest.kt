/*
 * Opens HealthConnectActivity with the intent from Actions.openHealthConnect, after setUp has
 * prepared the Health Connect service through CoreGraph. The tests check which parts of the screen
 * show before and after a read permission is granted, that stopping sharing revokes the health
 * read permissions and ends the process, and that the close buttons finish the screen. Grants are
 * changed directly in Robolectric's package info. A local permission-controller binder takes the
 * revocation, and a SecurityManager whose checkExit throws catches the process exit.
 */
package com.obvono.libraries.healthconnect

import android.app.Application
import android.content.ComponentName
import android.content.DialogInterface
import android.content.pm.PackageInfo
import android.os.Binder
import android.os.Looper
import android.permission.IPermissionController
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import com.android.internal.infra.AndroidFuture
import com.obvono.libraries.CoreGraph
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
import org.robolectric.shadows.ShadowDialog
import java.security.Permission
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HealthConnectTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        CoreGraph.healthConnectService()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * setup() takes the activity through create, start and resume, so its views are ready on
     * return.
     */
    private fun open() = Robolectric.buildActivity(HealthConnectActivity::class.java, Actions.openHealthConnect(app)).setup()

    private fun HealthConnectActivity.visible(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun screenOffersTheGrantUntilOnePermissionIsGranted() {
        val screen = open()
        shadowOf(Looper.getMainLooper()).idle()
        // With nothing granted, both buttons show and the header stays hidden.
        assertTrue(screen.get().visible(R.id.action_button) && screen.get().visible(R.id.secondary_button))
        assertTrue(!screen.get().visible(R.id.header_layout))

        screen.get().findViewById<View>(R.id.action_button).performClick()
        val request = shadowOf(screen.get()).nextStartedActivityForResult.intent
        // The request intent names the permissions, exactly 8 of them health READ_ permissions.
        assertEquals(8, request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
            .count { it.startsWith("android.permission.health.READ_") })

        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).apply {
            // READ_SLEEP must be among the requested permissions; at index -1 the flag write below
            // would throw.
            val sleep = requestedPermissions!!.indexOf("android.permission.health.READ_SLEEP")
            // OR-ing in REQUESTED_PERMISSION_GRANTED keeps the entry's other flags.
            requestedPermissionsFlags!![sleep] = requestedPermissionsFlags!![sleep] or PackageInfo.REQUESTED_PERMISSION_GRANTED
        }
        // The screen rechecks on resume, so pause and resume make it see the new grant.
        screen.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        // A single granted permission is enough to show the header and hide the content.
        assertTrue(screen.get().visible(R.id.header_layout) && !screen.get().visible(R.id.content_layout))
    }

    @Test
    fun stopSharingRevokesThePermissionsAndEndsTheApp() {
        // The device's permission controller, which takes the revocation.
        val revoked = mutableListOf<String>()
        val controller = object : IPermissionController.Default() {
            // Attaching the interface lets a local query on this binder return the controller
            // itself.
            val binder = Binder().also { it.attachInterface(this, IPermissionController.DESCRIPTOR) }
            override fun asBinder() = binder
            override fun revokeSelfPermissionsOnKill(pkg: String, permissions: List<String>, device: Int, done: AndroidFuture<Any?>) {
                // Every named permission is recorded, and the future is completed so the caller is
                // not left waiting.
                revoked += permissions
                done.complete(null)
            }
        }
        // Binding to a service with this component name yields the controller's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName("com.android.permissioncontroller", "Controller"), controller.binder)

        val screen = open().get()
        // The title opens a confirmation dialog whose positive button stops sharing.
        screen.findViewById<View>(R.id.title_text).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The screen ends the process a second later: trapped here.
        val exit = object : SecurityManager() {
            var status: Int? = null
            // Other permission checks pass, so only the exit is trapped.
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) {
                this.status = status
                throw SecurityException("exit")
            }
        }
        System.setSecurityManager(exit)
        try {
            // Two seconds of main Looper time cover the one-second delay; the SecurityException
            // from checkExit ends the idling and is swallowed here.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        } catch (e: SecurityException) {
        } finally {
            // The manager is removed in every case, so it does not outlive this test.
            System.setSecurityManager(null)
        }

        assertEquals(8, revoked.count { it.startsWith("android.permission.health.READ_") })
        // Status 0 is what the screen passed to the exit.
        assertEquals(0, exit.status)
    }

    @Test
    fun closeButtonsCloseTheScreen() {
        // Each button gets a freshly opened screen, since the previous one is already finishing.
        for (button in listOf(R.id.primary_button, R.id.quaternary_button)) {
            val screen = open().get()
            screen.findViewById<View>(button).performClick()
            assertEquals(true, screen.isFinishing)
        }
    }
}
