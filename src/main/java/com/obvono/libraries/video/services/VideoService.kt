/*
 * The contract between a video room screen and the service that runs it: the screen observes these
 * LiveData values and drives the service through the lifecycle, permission, torch and camera calls
 * below. Connectivity, torch availability, a dropped session and elapsed minutes are plain
 * LiveData, while views, permission requests and page calls come wrapped in ConsumableValue.
 */
package com.obvono.libraries.video.services

import android.view.View
import androidx.lifecycle.LiveData
import com.obvono.libraries.components.livedata.ConsumableValue
import com.obvono.libraries.video.model.VideoSessionInfo

/**
 * A video consultation: its session, its local and remote views and what the room must show.
 */
interface VideoService {
    val networkConnectivity: LiveData<Boolean>
    val permissionsResult: LiveData<ConsumableValue<List<String>>>
    val torchAvailability: LiveData<Boolean>
    val publisherView: LiveData<ConsumableValue<View>>
    val authorizationFailure: LiveData<ConsumableValue<Unit>>
    val sessionDropped: LiveData<Boolean>
    val subscriberViewCleared: LiveData<ConsumableValue<View>>
    val subscriberView: LiveData<ConsumableValue<View>>
    val hasSubscribers: LiveData<ConsumableValue<Boolean>>
    val elapsedMinutes: LiveData<Long>
    val permissionsRequest: LiveData<ConsumableValue<Array<String>>>
    val turbolinksEvents: LiveData<ConsumableValue<VideoSessionInfo>>
    val sessionReady: LiveData<ConsumableValue<Unit>>
    val publisherViewCleared: LiveData<ConsumableValue<View>>

    fun endSession(dropped: Boolean)
    fun checkPermissions()
    fun onPause()
    fun onResume()
    fun toggleTorch(): Boolean
    fun switchCamera(): Boolean
    /**
     * Takes each permission name mapped to whether it was granted, the shape Android's
     * multiple-permission request result has.
     */
    fun onPermissionsResult(permissions: Map<String, Boolean>)
}
