/*
 * Holds one combined permission set for the activity to request and wraps a
 * HealthPermissionRequester with the two checks the activity uses to pick its layout.
 */
package com.obvono.libraries.healthconnect.screens

import androidx.lifecycle.ViewModel
import com.obvono.libraries.healthconnect.HealthConnectManager
import com.obvono.libraries.healthconnect.HealthPermissionRequester
import org.koin.core.component.KoinComponent

internal class HealthConnectViewModel(private val healthConnectManager: HealthPermissionRequester) : ViewModel(), KoinComponent {

    /**
     * Set addition joins the four HealthConnectManager sets, so duplicates collapse; it is built
     * once per view model.
     */
    private val permissions = HealthConnectManager.primaryPermissions + HealthConnectManager.multiPermissions + HealthConnectManager.secondaryPermissions + HealthConnectManager.tertiaryPermissions

    fun getPermissions() = permissions

    fun isAvailable(): Boolean {
        // Only a status equal to 2 counts as true; every other value returns false.
        return healthConnectManager.getSdkStatus() == 2
    }

    suspend fun checkPermissions(): Boolean {
        // Negates the requester's result: true exactly when hasAnyPermission returns false.
        return !healthConnectManager.hasAnyPermission(permissions)
    }
}
