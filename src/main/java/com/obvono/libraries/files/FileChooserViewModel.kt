/*
 * Holds the state of one file-chooser request for FileChooserFragment: the pending WebView
 * callback, the camera temp file, and three one-shot LiveData events. requestPermissions works out
 * the needed permissions and emits either a request or a granted event. onPermissionsResult
 * handles the system's answer and emits a granted or denied event. The callback is answered at
 * most once: deliverResult clears it, and setting a new one first answers the old one with null.
 */
package com.obvono.libraries.files

import android.Manifest
import android.net.Uri
import android.os.Build
import android.webkit.ValueCallback
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obvono.libraries.components.livedata.ConsumableValue
import com.obvono.libraries.components.permissions.PermissionResolver
import com.obvono.libraries.logging.LogFilter
import java.io.File

class FileChooserViewModel(
    private val log: LogFilter,
    private val permissionsService: PermissionResolver,
    private val selectionSources: Array<FileSource>,

): ViewModel() {

    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    private var cameraImageFile: File? = null

    private val permissionRequests = MutableLiveData<ConsumableValue<Array<String>>>()
    private val deniedPermissions = MutableLiveData<ConsumableValue<List<String>>>()
    private val permissionsGranted = MutableLiveData<ConsumableValue<Unit>>()

    /**
     * Camera adds CAMERA, plus WRITE_EXTERNAL_STORAGE on API 28 and below. With ImageBrowser only,
     * the list is empty and is passed to filterPermissions as it is.
     */
    private fun buildRequiredPermissions(): List<String> {
        val permissions = mutableListOf<String>()

        if (FileSource.Camera in selectionSources) {
            permissions.add(Manifest.permission.CAMERA)

            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }

        return permissions
    }

    fun onPermissionsResult(permissions: Map<String, Boolean>) {
        val deniedPermissions = permissionsService.getDeniedPermissions(permissions)

        if (deniedPermissions.isNotEmpty()) {
            log.info("${TAG} Denied Permissions: [${deniedPermissions.joinToString()}]")

            // The callback is answered with null before the denial event, so the WebView is not
            // left waiting while the settings dialog shows.
            deliverResult(null)
            this@FileChooserViewModel.deniedPermissions.value = ConsumableValue(deniedPermissions)
        }
        else {
            this@FileChooserViewModel.permissionsGranted.value = ConsumableValue(Unit)
        }
    }

    fun requestPermissions() {
        val requestedPermissions = buildRequiredPermissions()
        val permissionsNotGranted = permissionsService.filterPermissions(requestedPermissions)

        if (permissionsNotGranted.isEmpty()) {
            log.info("${TAG} Permissions [${requestedPermissions.joinToString()}] are all granted.")
            permissionsGranted.value = ConsumableValue(Unit)
        }
        else {
            log.info("${TAG} Permissions [${permissionsNotGranted.joinToString()}] not granted... requesting them now")
            permissionRequests.value = ConsumableValue(permissionsNotGranted.toTypedArray())
        }
    }

    fun clearCameraImage() {
        // Deletes the temp capture from the cache; the fragment calls this after every chooser
        // result.
        cameraImageFile?.delete()
        cameraImageFile = null
    }

    fun getFilePathCallback(): ValueCallback<Array<Uri>>? {
        return filePathCallback
    }

    fun getPermissionRequests(): LiveData<ConsumableValue<Array<String>>> {
        return permissionRequests
    }

    fun getDeniedPermissions(): LiveData<ConsumableValue<List<String>>> {
        return deniedPermissions
    }

    fun getPermissionsGranted(): LiveData<ConsumableValue<Unit>> {
        return permissionsGranted
    }

    fun getCameraImageFile(): File? {
        return cameraImageFile
    }

    fun setFilePathCallback(filePathCallback: ValueCallback<Array<Uri>>) {
        // A pending request that is replaced is answered with null, so the WebView is never left
        // waiting on a dropped callback.
        this.filePathCallback?.onReceiveValue(null)
        this.filePathCallback = filePathCallback
    }

    fun deliverResult(uris: Array<Uri>?) {
        filePathCallback?.onReceiveValue(uris)
        filePathCallback = null
    }

    fun setCameraImageFile(file: File?) {
        // Any earlier capture file is deleted before the reference is replaced, so retries do not
        // leave stale temp files behind.
        cameraImageFile?.delete()
        cameraImageFile = file
    }

    companion object {

        private const val TAG = "WEB FILE CHOOSER VM::"
    }
}
