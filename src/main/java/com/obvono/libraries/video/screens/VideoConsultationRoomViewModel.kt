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
     * Lazy in form, but the property initializers below read .value, so the service is built
     * during construction with these parameters.
     */
    private val videoService: Lazy<VideoService> =
        inject(
            mode = KoinPlatformTools.defaultLazyMode(),
            parameters = { buildParameters() },
        )
    /**
     * Starts false, so the first true from permissionRequests only sets it and forwards nothing.
     */
    private var connected = false

    val sessionStatus = videoService.value.permissionsRequest
    val audioMuted = videoService.value.permissionsResult
    val videoMuted = videoService.value.sessionReady
    val connectionQuality = videoService.value.authorizationFailure
    val retryCount = videoService.value.publisherView
    val publisherState = videoService.value.publisherViewCleared
    val subscriberState = videoService.value.subscriberView
    val permissionRequests = videoService.value.hasSubscribers
    val streamState = videoService.value.subscriberViewCleared
    val networkStatus = videoService.value.sessionDropped
    /**
     * Starts as the clinician name, or null when no config was given.
     */
    val resultState =
        MutableLiveData<String?>(
            openTokConfig?.clinicianName,
        )
    val errorState = videoService.value.elapsedMinutes
    val pendingActions = MutableLiveData<Boolean?>()
    val permissionState = videoService.value.torchAvailability2

    // A repeated true value while already connected is forwarded to pendingActions
    private val handleConnectedChanges =
        { newVal: ConsumableValue<Boolean> ->
            if (connected && newVal.peekContent()) {
                pendingActions.setValue(true)
            } else {
                // A false resets it, so the next true counts as a fresh connection again.
                connected = newVal.peekContent()
            }
        }

    // Status values are forwarded unless connected and the value is true
    private val handleStatusChanges =
        { newVal: Boolean ->
            if (!connected || !newVal) {
                // While connected, only false values get through. Before connecting, every value
                // gets through.
                pendingActions.postValue(newVal)
            }
        }

    /**
     * A null value, or a null from consume(), causes no navigation.
     */
    private val navigateToWaitingRoom =
        { newValue: ConsumableValue<VideoSessionInfo>? ->
            newValue
                ?.consume()
                ?.let {
                    navigationService.callAdapter(it.destination, it.arguments, it.options)
                }
        }

    /**
     * Property initializers and init run in textual order, so the handler lambdas above are
     * already assigned when they are passed here. Moving this block above them would pass nulls.
     */
    init {
        log.info("VideoConsultationRoomViewModel: init: start")
        permissionRequests.observeForever(handleConnectedChanges)
        log.info("VideoConsultationRoomViewModel: init: step 1 completed")
        videoService.value.networkConnectivity.observeForever(handleStatusChanges)
        log.info("VideoConsultationRoomViewModel: init: step 2 completed")
        videoService.value.turbolinksEvents.observeForever { navigateToWaitingRoom(it) }
        log.info("VideoConsultationRoomViewModel: init: completed")
    }

    /**
     * Order must match params[0], params[1], params[2] in the VideoService factory.
     */
    private fun buildParameters() = parametersOf(openTokConfig, sessionId, cameraEnabled)

    fun pause() = videoService.value.onPause()

    fun resume() {
        // Tracked on every resume, not just the first.
        matomoService.setCurrentScreen("VideoConsultationRoomActivity")
        videoService.value.onResume()
    }

    fun release() = videoService.value.checkPermissions()

    fun isCameraOn() = videoService.value.switchCamera()

    fun isMicOn() = videoService.value.toggleTorch()

    fun updatePermissions(permissions: Map<String, Boolean>) = videoService.value.onPermissionsResult(permissions)

    fun trackEnter() {
        matomoService.trackCloseNo()
    }

    fun trackExit() {
        matomoService.trackCloseYes()
    }

    fun trackLeave() {
        matomoService.trackCloseButton()
    }

    fun setCameraEnabled(cameraEnabled: Boolean) {
        videoService.value.endSession2(cameraEnabled)
    }
}
