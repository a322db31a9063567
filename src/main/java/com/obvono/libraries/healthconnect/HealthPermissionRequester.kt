package com.obvono.libraries.healthconnect

interface HealthPermissionRequester {
    fun getRequestCode(): Int

    suspend fun requestPermissions(permissions: Set<String>): Boolean
}
