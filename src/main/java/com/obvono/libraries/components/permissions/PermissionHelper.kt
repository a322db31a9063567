/*
 * Works out which permissions are still missing, either by checking the live grant state through
 * ContextCompat or by reading a permission-to-granted result map.
 */
package com.obvono.libraries.components.permissions

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

class PermissionHelper(private val context: Context) : PermissionResolver {

    override fun filterPermissions(permissions: List<String>): List<String> {
        return permissions.filter {
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        }
    }

    override fun getDeniedPermissions(permissions: Map<String, Boolean>): List<String> {
        // Keeps only the keys whose value is false, so an empty map gives an empty list.
        return permissions.filterNot { it.value }.keys.toList()
    }

}
