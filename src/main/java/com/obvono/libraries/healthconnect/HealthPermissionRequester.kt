/*
 * Declares the SDK-status lookup and a suspending any-of permission check, both implemented by
 * HealthConnectManager.
 */
package com.obvono.libraries.healthconnect

interface HealthPermissionRequester {
    fun getSdkStatus(): Int

    suspend fun hasAnyPermission(permissions: Set<String>): Boolean
}
