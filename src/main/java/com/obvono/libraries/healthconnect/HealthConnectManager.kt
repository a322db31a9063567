/*
 * Wraps Health Connect for permission checks. It groups read permissions into four fixed sets,
 * reports SDK availability, and tests whether any requested permission is granted through a client
 * built on first use. It also holds lazily built values for the apps that handle the permission
 * rationale action and for a FHIR engine. Each lazy value is created at most once per manager
 * instance.
 */
package com.obvono.libraries.healthconnect

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.Build
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.ActiveCaloriesBurnedRecord
import androidx.health.connect.client.records.DistanceRecord
import androidx.health.connect.client.records.ExerciseSessionRecord
import androidx.health.connect.client.records.HeartRateRecord
import androidx.health.connect.client.records.SleepSessionRecord
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.records.TotalCaloriesBurnedRecord
import androidx.health.connect.client.records.WeightRecord
import com.google.android.fhir.FhirEngineProvider
import com.obvono.libraries.healthconnect.data.HealthConnectAppInfo

/**
 * Helper implementation for Healthconnect integration.
 */
class HealthConnectManager(
    private val context: Context
) : HealthPermissionRequester {

    /**
     * Each set holds permission strings that HealthPermission.getReadPermission derives from a
     * record class. These are the strings hasAnyPermission compares against the granted set.
     */
    companion object {
        // The sets of permissions for the different Healthconnect record types.
        val primaryPermissions = setOf(
            HealthPermission.getReadPermission(StepsRecord::class)
        )
        /**
         * All five record types sit in one set, so hasAnyPermission on it is true as soon as any
         * one of them is granted.
         */
        val multiPermissions = setOf(
            HealthPermission.getReadPermission(DistanceRecord::class),
            HealthPermission.getReadPermission(ActiveCaloriesBurnedRecord::class),
            HealthPermission.getReadPermission(TotalCaloriesBurnedRecord::class),
            HealthPermission.getReadPermission(ExerciseSessionRecord::class),
            HealthPermission.getReadPermission(HeartRateRecord::class)
        )
        val secondaryPermissions = setOf(
            HealthPermission.getReadPermission(SleepSessionRecord::class)
        )
        /**
         * No permission appears in more than one of the four sets, so one set's answer says
         * nothing about the others.
         */
        val tertiaryPermissions = setOf(
            HealthPermission.getReadPermission(WeightRecord::class)
        )
    }

    /**
     * Lazy, so the client, the rationale app list and the FHIR engine are each built once, on
     * first use rather than at construction.
     */
    private val client by lazy { createHealthConnectClient() }
    /**
     * The app list is resolved once per instance, so apps installed or removed afterwards are not
     * reflected.
     */
    private val rationaleApps by lazy { queryRationaleApps() }
    private val fhirEngine by lazy { createFhirEngine() }

    /**
     * Returns the Health Connect SDK availability status.
     */
    override fun getSdkStatus() = HealthConnectClient.getSdkStatus(context)

    /**
     * Returns true as soon as one of the given permissions is found among the granted ones.
     */
    override suspend fun hasAnyPermission(permissions: Set<String>): Boolean {
        // An empty request reports false rather than success.
        if (permissions.isEmpty())
            return false

        // One match is enough to return true; false only if no requested permission appears in the
        // returned set.
        for (perm in permissions) {
            // The client is first touched here, which is when HealthConnectClient.getOrCreate
            // runs. The granted set is fetched again for each requested permission, in the set's
            // iteration order. Example: asking for {steps, weight} with only weight granted
            // fetches once, misses steps, fetches again, finds weight and returns true.
            val granted = client.permissionController.getGrantedPermissions()
            if (granted.contains(perm))
                return true
        }
        return false
    }

    private fun createHealthConnectClient() = HealthConnectClient.getOrCreate(context)

    private fun createFhirEngine() = FhirEngineProvider.getInstance(context)

    private fun queryRationaleApps(): Map<String, HealthConnectAppInfo> {
        // Finds activities that handle the Health Connect permissions rationale action.
        val intent = Intent("androidx.health.ACTION_SHOW_PERMISSIONS_RATIONALE")
        val packageManager = context.packageManager
        // API 33 added the ResolveInfoFlags overload; older releases need the deprecated int-flag
        // form.
        val resolveInfos = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // MATCH_ALL turns off any filtering the platform would apply to the results, so every
            // matching activity is returned.
            packageManager.queryIntentActivities(
                intent,
                PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_ALL.toLong())
            )
        } else {
            @Suppress("DEPRECATION")
            packageManager.queryIntentActivities(intent, PackageManager.MATCH_ALL)
        }
        // Keyed by package name, so if one package has several matching activities, the last one
        // wins.
        return resolveInfos.associate {
            // A missing icon resource leaves the icon null instead of aborting the whole lookup.
            val icon = try {
                packageManager.getApplicationIcon(it.activityInfo.packageName)
            } catch (e: Resources.NotFoundException) {
                null
            }
            // toString turns the label, which is a CharSequence that may carry styling, into a
            // plain string.
            val appLabel = packageManager.getApplicationLabel(it.activityInfo.applicationInfo).toString()
            val packageName = it.activityInfo.packageName
            packageName to HealthConnectAppInfo(
                packageName = packageName,
                appLabel = appLabel,
                icon = icon
            )
        }
    }

}
