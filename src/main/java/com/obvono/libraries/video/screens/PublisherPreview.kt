/*
 * A video capturer whose state is the chosen camera, a capture flag and a torch flag. Switching
 * cameras, by cycling or by index, first turns the torch off on the old camera and then posts
 * whether the new one has a flash to torchAvailability. The capture settings are worked out from
 * the resolution and frame rate given at construction.
 */
package com.obvono.libraries.video.screens

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.opentok.android.BaseVideoCapturer
import com.opentok.android.Publisher

/**
 * The publisher's camera: cycles through the device's cameras and works the torch of the one in
 * use, telling whether it has one.
 */
class PublisherPreview(
    context: Context,
    private val resolution: Publisher.CameraCaptureResolution,
    private val frameRate: Publisher.CameraCaptureFrameRate
) : BaseVideoCapturer(), BaseVideoCapturer.CaptureSwitch {

    private val cameras = context.getSystemService(CameraManager::class.java)
    private val cameraIds = cameras.cameraIdList.toList()
    private var cameraIndex = 0
    private var capturing = false
    private var torchOn = false
    /**
     * Declared after cameras, cameraIds and cameraIndex because hasFlash reads all three while
     * this initialiser runs.
     */
    private val torch = MutableLiveData(hasFlash())

    val torchAvailability: LiveData<Boolean> = torch

    private fun hasFlash() = cameraIds.getOrNull(cameraIndex)?.let {
        cameras.getCameraCharacteristics(it).get(CameraCharacteristics.FLASH_INFO_AVAILABLE) == true
    } ?: false

    fun toggleTorch() {
        if (hasFlash()) {
            torchOn = !torchOn
            cameras.setTorchMode(cameraIds[cameraIndex], torchOn)
        }
    }

    /**
     * With two cameras, index 1 goes to (1 + 1) % 2 = 0. With none, the divisor is raised to 1,
     * giving 0, and hasFlash then finds no id and reports false.
     */
    override fun cycleCamera() = swapCamera((cameraIndex + 1) % cameraIds.size.coerceAtLeast(1))

    override fun getCameraIndex() = cameraIndex

    override fun swapCamera(index: Int) {
        if (torchOn) toggleTorch()
        cameraIndex = index
        torch.postValue(hasFlash())
    }

    override fun init() {}

    override fun startCapture(): Int {
        capturing = true
        return 0
    }

    override fun stopCapture(): Int {
        capturing = false
        return 0
    }

    override fun destroy() {
        stopCapture()
    }

    override fun isCaptureStarted() = capturing

    override fun getCaptureSettings() = CaptureSettings().apply {
        width = if (resolution == Publisher.CameraCaptureResolution.HIGH) 1280 else 640
        height = if (resolution == Publisher.CameraCaptureResolution.HIGH) 720 else 480
        // FPS_15 loses its prefix and parses to 15.
        fps = frameRate.name.removePrefix("FPS_").toInt()
    }

    override fun onPause() {}

    override fun onResume() {}
}
