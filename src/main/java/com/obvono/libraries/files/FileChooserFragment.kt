/*
 * Runs the file-picking flow behind a WebView file chooser request. onShowFileChooser hands the
 * callback to FileChooserViewModel and asks it to check permissions. The fragment watches the view
 * model's LiveData and reacts by launching the system permission request, a settings dialog, or
 * the chooser. The chooser offers a GET_CONTENT document browser and can also offer a camera
 * capture, which is written to a temp file in the cache directory. On return, a picked document's
 * URI is passed through unchanged, while a capture is copied into filesDir/secure_images and that
 * file's URI is delivered.
 */
package com.obvono.libraries.files

import android.app.Activity
import android.content.ClipData
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.webkit.ValueCallback
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.obvono.libraries.components.livedata.ConsumableValue
import com.obvono.libraries.logging.LogFilter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pub.devrel.easypermissions.AppSettingsDialog
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

class FileChooserFragment : Fragment() {

    /**
     * The view model is built from the fragment arguments, so they must be set (through create)
     * before the first access; otherwise requireArguments throws.
     */
    private val viewModel: FileChooserViewModel by viewModel {
        parametersOf(selectionSources)
    }

    private val logger: LogFilter by inject()

    /**
     * Both launchers are registered as properties because registerForActivityResult must be called
     * before the fragment reaches the created state.
     */
    private val filePickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onActivityResultReceived(it)
        }

    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            handlePermissionResults(it)
        }

    /**
     * The cast is unchecked because create stores the sources as a Serializable array.
     */
    @Suppress("UNCHECKED_CAST")
    private val selectionSources: Array<FileSource> get() =
        requireArguments().getSerializable(KEY_SELECTION_SOURCES) as Array<FileSource>

    private val chooserTitle: String? get() =
        requireArguments().getString(KEY_CHOOSER_TITLE)

    private val genericErrorMessage: String? get() =
        requireArguments().getString(KEY_GENERIC_ERROR_MESSAGE)

    private val fileProviderAuthority: String get() =
        requireArguments().getString(KEY_FILE_PROVIDER_AUTHORITY) ?: ""

    /**
     * Always returns true to tell the WebView the request is being handled; the answer comes later
     * through the view model, either as URIs or as null.
     */
    fun onShowFileChooser(filePathCallback: ValueCallback<Array<Uri>>): Boolean {

        viewModel.setFilePathCallback(filePathCallback)
        viewModel.requestPermissions()
        return true
    }

    private fun handleFileChooserResult(data: Intent?, resultCode: Int) {

        val filePathCallback = viewModel.getFilePathCallback()

        // A null callback means the request was already answered or never set. The toast shows
        // only on RESULT_OK, because that is the case where the user's pick is lost.
        if (filePathCallback == null) {
            logger.error("$TAG File chooser data was cleared " +
                    "isCallbackNull=true " +
                    "isFileNull=${viewModel.getCameraImageFile() == null}")
            if (resultCode == Activity.RESULT_OK) {
                Toast.makeText(requireContext(), genericErrorMessage, Toast.LENGTH_LONG).show()
            }
        }
        else {
            val result =
                if (resultCode == Activity.RESULT_OK) {
                    // A data string means the browser returned a document. RESULT_OK without one
                    // is treated as a camera capture, which was written to the temp file.
                    data?.dataString
                        ?.let { arrayOf(Uri.parse(it)) }
                        ?: try {
                            copyToSecureStorage(requireContext(), viewModel.getCameraImageFile()!!).let { arrayOf(it) }
                        } catch (e: IOException) {
                            // The capture could not be stored, so the page gets no file.
                            null
                        }
                } else null

            // Cancels and failed copies are delivered as null, so the WebView is still answered.
            viewModel.deliverResult(result)
        }

        // Runs on every path, so the cache temp capture is deleted both after copying and on
        // cancel.
        viewModel.clearCameraImage()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeViewModel()
    }

    private fun observeViewModel() {
        // Each event is unwrapped with consume(); a null from it skips the action.
        viewModel.getPermissionRequests().observe(this) { onPermissionsRequest(it)  }
        viewModel.getDeniedPermissions().observe(this) { onPermissionsDenied(it) }
        viewModel.getPermissionsGranted().observe(this) { onPermissionsGranted(it) }
    }

    private fun onPermissionsRequest(permissions: ConsumableValue<Array<String>>?) {
        permissions?.consume()?.let {
            permissionLauncher.launch(it)
        }
    }

    private fun onPermissionsDenied(permissions: ConsumableValue<List<String>>?) {
        permissions?.consume()?.let {
            showPermissionRationale(it)
        }
    }

    private fun onPermissionsGranted(permissions: ConsumableValue<Unit>?) {
        permissions?.consume()?.let {
            launchFileChooser()
        }
    }

    // Points the user to the app settings so denied permissions can be granted there
    private fun showPermissionRationale(deniedPermissions: List<String>) {
        AppSettingsDialog
            .Builder(this)
            .setTitle(getString(R.string.permission_settings_title))
            .setRationale(getString(R.string.permission_settings_rationale))
            .setPositiveButton(getString(R.string.permission_settings_positive_button))
            .setNegativeButton(getString(R.string.permission_settings_negative_button))
            .setRequestCode(CHOOSER_REQUEST_CODE)
            .build()
            .show()
    }


    /**
     * Gives a unique file such as photo_<random>.jpeg under cacheDir/cameraCapture. The result of
     * mkdirs is ignored, because createTempFile throws IOException if the folder is missing.
     */
    private fun createCameraImageFile(): File? {
        val path = File(requireContext().cacheDir, "cameraCapture")
        path.mkdirs()

        return try {
            File.createTempFile("photo_", ".jpeg", path)
        }
        catch (ex: IOException) {
            logger.error("${TAG} Could not create temporary file for camera capture: ${ex.message}")
            null
        }
    }

    private fun createCameraIntent(): Intent? {
        val file = createCameraImageFile()
        // The file is stored even when it is null, so the view model deletes any earlier capture
        // and drops its reference.
        viewModel.setCameraImageFile(file)

        if (file == null) {
            Toast.makeText(requireContext(), genericErrorMessage, Toast.LENGTH_LONG).show()
            return null
        }

        // A FileProvider content URI lets the camera app write into the private cache file. The
        // authority must match a provider declared for this app.
        val uri = FileProvider.getUriForFile(requireContext(), fileProviderAuthority, file)

        return Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
            // Putting the URI in clipData makes the read and write grant flags apply to it, so the
            // camera app receives access to the EXTRA_OUTPUT URI.
            clipData = ClipData.newUri(requireContext().getContentResolver(), "photo", uri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            putExtra(MediaStore.EXTRA_OUTPUT, uri)
        }
    }

    private fun launchFileChooser() {

        val browserIntent = Intent(Intent.ACTION_GET_CONTENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            if (FileSource.ImageBrowser in selectionSources) {
                val mimeTypes = arrayOf("image/*", "application/pdf")
                type = "*/*"
                putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
            }
        }

        val captureIntent =
            if (FileSource.Camera in selectionSources) createCameraIntent()
            else null

        val chooser = Intent(Intent.ACTION_CHOOSER).apply {
            putExtra(Intent.EXTRA_TITLE, chooserTitle)
            putExtra(Intent.EXTRA_INTENT, browserIntent)
            // The capture intent is shown as an extra choice beside the browser. It is left out
            // when Camera is not selected or when the temp file could not be created.
            captureIntent?.let { putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(it))}
        }

        filePickerLauncher.launch(chooser)
    }

    private fun handlePermissionResults(it: Map<String, Boolean>) {
        viewModel.onPermissionsResult(it)
    }

    /**
     * Copies in 1024-byte chunks until read returns -1 at the end of the file. If opening the
     * output fails, the input is closed before the exception is rethrown.
     */
    private fun copyFile(
        contentResolver: ContentResolver,
        sourceFile: File,
        destinationFile: File,
    ) {
        val inputStream = FileInputStream(sourceFile)
        val outputStream = try { FileOutputStream(destinationFile) } catch (e: IOException) { inputStream.close(); throw e }

        try {
            val buffer = ByteArray(1024)
            var length: Int
            while (inputStream.read(buffer).also { length = it } > 0) {
                outputStream.write(buffer, 0, length)
            }
        } finally {
            inputStream.close()
            outputStream.close()
        }
    }

    /**
     * Deletes the direct entries of filesDir/secure_images and logs each success or failure. A
     * folder inside it that is not empty fails to delete. Any exception is logged and not
     * rethrown.
     */
    fun deleteAllSecureFiles() {
        try {
            val secureImagesDir = File(requireContext().filesDir, "secure_images")
            if (secureImagesDir.exists() && secureImagesDir.isDirectory) {
                val files = secureImagesDir.listFiles()

                files?.forEach { file ->
                    val deleted = file.delete()
                    if (deleted) {
                        logger.info("${TAG} deleteAllFilesInSecureFolder: Deleted file: ${file.name}")
                    } else {
                        logger.info("${TAG} deleteAllFilesInSecureFolder: Failed to delete file: ${file.name}")
                    }
                }
            } else {
                logger.info("${TAG} deleteAllFilesInSecureFolder: No files found in secure_images folder.")
            }
        } catch (e: Exception) {
            logger.error("${TAG} deleteAllFilesInSecureFolder ${e.message}")
        }

    }

    /**
     * The destination keeps the temp file's name, so photo_123.jpeg becomes
     * filesDir/secure_images/photo_123.jpeg. A failed copy is logged and rethrown as IOException,
     * which handleFileChooserResult turns into a null result.
     */
    private fun copyToSecureStorage(context: Context, sourceFile: File): Uri {
        logger.warning("${TAG} Copying file $sourceFile to secure app storage..")
        val destinationFile = File(context.filesDir, "secure_images/${sourceFile.name}")
        destinationFile.parentFile?.mkdirs() // Ensure the directory exists

        return try {
            copyFile(context.contentResolver, sourceFile, destinationFile)
            Uri.fromFile(destinationFile)
        } catch (e: IOException) {
            logger.warning("${TAG} Could not copy photo file from $sourceFile to $destinationFile: ${e.message}")
            null
        } ?: throw IOException("Failed to store the file securely.")
    }

    private fun onActivityResultReceived(it: ActivityResult) {
        handleFileChooserResult(it.data, it.resultCode)
    }

    companion object {

        private const val TAG = "WEB FILE CHOOSER::"

        private const val KEY_FILE_PROVIDER_AUTHORITY = "KEY_FILE_PROVIDER_AUTHORITY"
        private const val KEY_SELECTION_SOURCES = "KEY_SELECTION_SOURCES"
        private const val KEY_GENERIC_ERROR_MESSAGE = "KEY_GENERIC_ERROR_MESSAGE"
        private const val KEY_CHOOSER_TITLE = "KEY_CHOOSER_TITLE"

        private const val CHOOSER_REQUEST_CODE = 123

        fun create(
            fileProviderAuthority: String,
            selectionSources: Set<FileSource>,
            chooserTitle: String,
            genericErrorMessage: String,
        ): FileChooserFragment {
            val fragment = FileChooserFragment()
            // An empty set throws IllegalArgumentException, so at least one source is always
            // stored.
            require(selectionSources.isNotEmpty())
            fragment.arguments = Bundle().apply {
                putString(KEY_FILE_PROVIDER_AUTHORITY, fileProviderAuthority)
                // The set is stored as an array because the Bundle keeps it as a Serializable; the
                // selectionSources property reads it back.
                putSerializable(KEY_SELECTION_SOURCES, selectionSources.toTypedArray())
                putString(KEY_CHOOSER_TITLE, chooserTitle)
                putString(KEY_GENERIC_ERROR_MESSAGE, genericErrorMessage)
            }

            return fragment
        }
    }
}
