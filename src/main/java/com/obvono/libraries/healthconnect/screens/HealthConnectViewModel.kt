package com.obvono.libraries.healthconnect.screens

import androidx.lifecycle.ViewModel
import com.obvono.libraries.healthconnect.HealthConnectManager2
import com.obvono.libraries.healthconnect.HealthPermissionRequester
import org.koin.core.component.KoinComponent

internal class HealthConnectViewModel(private val healthConnectManager: HealthPermissionRequester) : ViewModel(), KoinComponent {

    /**
     * Built once per instance; the same combined set is both launched for the grant and checked.
     */
    private val permissions = HealthConnectManager2.primaryPermissions + HealthConnectManager2.multiPermissions + HealthConnectManager2.secondaryPermissions + HealthConnectManager2.tertiaryPermissions

    fun getPermissions() = permissions

    fun isAvailable(): Boolean {
        return healthConnectManager.getRequestCode() == 2
    }

    suspend fun checkPermissions(): Boolean {
        // Negates the requester's result: true exactly when requestPermissions returns false.
        return !healthConnectManager.requestPermissions(permissions)
    }
}
