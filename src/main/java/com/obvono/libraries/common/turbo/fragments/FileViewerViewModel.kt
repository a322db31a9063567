/*
 * Decides which storage permissions a download needs and reports the outcome to FileViewerFragment
 * as one-shot LiveData events. requestPermissions either emits a request for the missing
 * permissions or, when none are missing, emits granted at once. onPermissionsResult turns the
 * system prompt's answer into denied or granted. Values are set through .value, so both methods
 * must be called on the main thread.
 */
package com.obvono.libraries.common.turbo.fragments

import android.Manifest
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obvono.libraries.components.livedata.ConsumableValue
import com.obvono.libraries.components.permissions.PermissionResolver
import com.obvono.libraries.logging.LogFilter

class FileViewerViewModel(
    private val logger: LogFilter,
    private val permissionsService: PermissionResolver
): ViewModel()
{
    // region Properties
    private val _permissionsRequest = MutableLiveData<ConsumableValue<Array<String>>>()
    val permissionsRequest: LiveData<ConsumableValue<Array<String>>> get() = _permissionsRequest

    private val _deniedPermissions = MutableLiveData<ConsumableValue<List<String>>>()
    val deniedPermissions: LiveData<ConsumableValue<List<String>>> get() = _deniedPermissions

    private val _grantedPermissions = MutableLiveData<ConsumableValue<Unit>>()
    val grantedPermissions: LiveData<ConsumableValue<Unit>> get() = _grantedPermissions
    // endregion

    // region Functions
    private fun getRequiredPermissions() : List<String> {
        val permissions: ArrayList<String> = arrayListOf()

        // WRITE_EXTERNAL_STORAGE is needed only up to API 28. On API 29 and above the list is
        // empty, so requestPermissions goes straight to granted.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

        return permissions
    }

    fun onPermissionsResult(permissionsResult: Map<String, Boolean>) {
        // A non-empty list from getDeniedPermissions emits denied with that list, and an empty one
        // emits granted.
        this.permissionsService.getDeniedPermissions(permissionsResult).let { deniedPermissions ->
            if (deniedPermissions.isNotEmpty()) {
                this.logger.info("FILE VIEWER VM:: Denied Permissions: [${deniedPermissions.joinToString()}]")
                this._deniedPermissions.value = ConsumableValue(deniedPermissions)
            }
            else {
                this._grantedPermissions.value = ConsumableValue<Unit>(Unit)
            }
        }
    }

    fun requestPermissions() {
        val requiredPermissions = this.getRequiredPermissions()
        // Whatever filterPermissions returns is treated as still missing. It is sent as an array
        // because the fragment's launcher takes Array<String>.
        val missingPermissions = this.permissionsService.filterPermissions(requiredPermissions)

        if (missingPermissions.isNotEmpty()) {
            this.logger.info("FILE VIEWER VM:: Permissions [${missingPermissions.joinToString()}] not granted... requesting them now")
            this._permissionsRequest.value = ConsumableValue(missingPermissions.toTypedArray())
        }
        else {
            this.logger.info("FILE VIEWER VM:: Permissions [${requiredPermissions.joinToString()}] are all granted.")
            // Also reached with an empty required list, which happens on API 29 and above.
            this._grantedPermissions.value = ConsumableValue<Unit>(Unit)
        }
    }
    // endregion
}
