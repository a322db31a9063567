/*
 * View model for the video consultation room that gets a VideoService from Koin, built from its
 * own constructor values, and republishes the service's LiveData streams for the screen. In init
 * it observes the subscriber, connectivity and navigation-event streams forever. The connected
 * flag, shared by the two handlers, merges subscriber and connectivity changes into networkStatus.
 * Screen actions go to the service, and close-dialog clicks go to MatomoService.
 */
package com.obvono.libraries.video.screens

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obvono.libraries.components.livedata.ConsumableValue
import com.obvono.libraries.logging.LogFilter
import com.obvono.libraries.matomo.MatomoService
import com.obvono.libraries.model.OpenTokConfig
import com.obvono.libraries.navigation.NavigationController
import com.obvono.libraries.video.model.VideoSessionInfo
import com.obvono.libraries.video.services.VideoService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import org.koin.mp.KoinPlatformTools

class VideoConsultationRoomViewModel(
    private val openTokConfig: OpenTokConfig?,
    private val sessionId: String?,
    private val cameraEnabled: Boolean?,
    private val matomoService: MatomoService,
    private val navigationService: NavigationController,
    private val log: LogFilter,
) : ViewModel(), KoinComponent {
    /**
     * Although lazy, it is read by the property initializers below, so the service is resolved
     * while this object is built, after the constructor values that buildParameters reads are set.
     */
    private val videoService: Lazy<VideoService> =
        inject(
            mode = KoinPlatformTools.defaultLazyMode(),
            parameters = { buildParameters() },
        )
    /**
     * Starts false, so the first true from hasSubscribers only sets it and forwards nothing.
     */
    private var connected = false

    val permissionsRequest = videoService.value.permissionsRequest
    val deniedPermissions = videoService.value.permissionsResult
    val sessionReady = videoService.value.sessionReady
    val authorizationFailure = videoService.value.authorizationFailure
    val publisherView = videoService.value.publisherView
    val publisherViewCleared = videoService.value.publisherViewCleared
    val subscriberView = videoService.value.subscriberView
    val hasSubscribers = videoService.value.hasSubscribers
    val subscriberViewCleared = videoService.value.subscriberViewCleared
    val sessionDropped = videoService.value.sessionDropped
    /**
     * Seeded once from the config and stays null when the config is null.
     */
    val clinicianName =
        MutableLiveData<String?>(
            openTokConfig?.clinicianName,
        )
    val elapsedMinutes = videoService.value.elapsedMinutes
    /**
     * Written only by the two handlers below, so it holds no value until one of them emits.
     */
    val networkStatus = MutableLiveData<Boolean?>()
    val torchAvailability = videoService.value.torchAvailability

    // A repeated true value while already connected is forwarded to networkStatus
    private val handleSubscriberChanges =
        { newVal: ConsumableValue<Boolean> ->
            if (connected && newVal.peekContent()) {
                networkStatus.setValue(true)
            } else {
                // Trace: false then true sets connected to true, a second true posts true to
                // networkStatus, and a later false resets connected without touching
                // networkStatus.
                connected = newVal.peekContent()
            }
        }

    // Status values are forwarded unless connected and the value is true
    private val handleNetworkChanges =
        { newVal: Boolean ->
            if (!connected || !newVal) {
                // Trace: while connected, a true status is dropped and a false is posted; while
                // not connected, both values are posted.
                networkStatus.postValue(newVal)
            }
        }

    private val forwardAdapterCall =
        { newValue: ConsumableValue<VideoSessionInfo>? ->
            newValue
                ?.consume()
                ?.let {
                    // Nothing is called when the emitted value or its consumed content is null.
                    navigationService.callAdapter(it.method, it.param, it.originUrl)
                }
        }

    init {
        log.info("VideoConsultationRoomViewModel: init: start")
        // observeForever takes no lifecycle owner, so these observers stay registered regardless
        // of screen state.
        hasSubscribers.observeForever(handleSubscriberChanges)
        log.info("VideoConsultationRoomViewModel: init: step 1 completed")
        videoService.value.networkConnectivity.observeForever(handleNetworkChanges)
        log.info("VideoConsultationRoomViewModel: init: step 2 completed")
        videoService.value.turbolinksEvents.observeForever { forwardAdapterCall(it) }
        log.info("VideoConsultationRoomViewModel: init: completed")
    }

    private fun buildParameters() = parametersOf(openTokConfig, sessionId, cameraEnabled)

    fun pause() = videoService.value.onPause()

    fun resume() {
        // The screen name is recorded on every resume, before the service resumes.
        matomoService.setCurrentScreen("VideoConsultationRoomActivity")
        videoService.value.onResume()
    }

    fun checkPermissions() = videoService.value.checkPermissions()

    fun switchCamera() = videoService.value.switchCamera()

    fun toggleTorch() = videoService.value.toggleTorch()

    fun updatePermissions(permissions: Map<String, Boolean>) = videoService.value.onPermissionsResult(permissions)

    fun trackCloseNo() {
        matomoService.trackCloseNo()
    }

    fun trackCloseYes() {
        matomoService.trackCloseYes()
    }

    fun trackCloseButton() {
        matomoService.trackCloseButton()
    }

    fun endSession(dropped: Boolean) {
        videoService.value.endSession(dropped)
    }
}
