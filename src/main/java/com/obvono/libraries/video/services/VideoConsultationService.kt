/*
 * Runs one video consultation over the OpenTok SDK and reports its state to the UI through
 * LiveData fields. Construction checks camera and microphone permissions. Once they are granted, a
 * connect is scheduled one second later on the main thread, the session is built, and a one-second
 * timer starts posting minutes measured against the appointment time read from the waiting label.
 * SDK callbacks create and tear down the local publisher and one subscriber per remote stream,
 * keyed by stream id. Network changes, pause and resume, and endSession all act on the shared
 * session, publisher, subscriber map and paused flag, and they set LiveData values directly, so
 * callers stay on the main thread.
 */
package com.obvono.libraries.video.services

import android.Manifest
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import com.obvono.libraries.components.livedata.ConsumableValue
import com.obvono.libraries.components.permissions.PermissionResolver
import com.obvono.libraries.logging.LogFilter
import com.obvono.libraries.matomo.MatomoService
import com.obvono.libraries.model.OpenTokConfig
import com.obvono.libraries.network.NetworkConnectivity
import com.obvono.libraries.video.model.VideoSessionInfo
import com.obvono.libraries.video.screens.PublisherPreview
import com.obvono.libraries.video.storage.VideoStorage
import com.opentok.android.AudioDeviceManager
import com.opentok.android.BaseVideoRenderer
import com.opentok.android.OpentokError
import com.opentok.android.Publisher
import com.opentok.android.PublisherKit
import com.opentok.android.Session
import com.opentok.android.Stream
import com.opentok.android.Subscriber
import com.opentok.android.SubscriberKit
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale

/**
 * The same instance is registered as the session, publisher and subscriber listener. The two
 * onConnected, onDisconnected and onError overloads are told apart by their parameter type.
 */
class VideoConsultationService(
        private val context: Context,
        private val videoConsultationStore: VideoStorage,
        private val permissionsService: PermissionResolver,
        networkService: NetworkConnectivity,
        private val logger: LogFilter,
        private val videoCapturer: PublisherPreview,
        private val matomoService: MatomoService,
        private val openTokConfig: OpenTokConfig?,
        private val consultationId: String?,
        private val eventsEnabled: Boolean?
) : VideoService,
    Session.SessionListener,
    PublisherKit.PublisherListener,
    SubscriberKit.SubscriberListener {
    companion object {
        /**
         * Both permissions must be granted before any connect is scheduled. The check happens in
         * checkPermissions and again in onPermissionsResult.
         */
        private val requiredPermissions = listOf(
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
        )
    }

    /**
     * Each value from the connectivity source starts a new liveData block from
     * collectNetworkState. That block updates networkConnected and may reconnect the session
     * before it re-emits the same Boolean.
     */
    override val networkConnectivity = networkService.isConnected().switchMap {
        collectNetworkState(it)
    }

    override val permissionsResult = MutableLiveData<ConsumableValue<List<String>>>()

    override val torchAvailability = videoCapturer.torchAvailability

    override val publisherView = MutableLiveData<ConsumableValue<View>>()

    override val authorizationFailure = MutableLiveData<ConsumableValue<Unit>>()

    override val sessionDropped = MutableLiveData<Boolean>()

    override val subscriberViewCleared = MutableLiveData<ConsumableValue<View>>()

    override val subscriberView = MutableLiveData<ConsumableValue<View>>()

    /**
     * Read-only view of subscriberPresence. It is set on the first stream at once, two seconds
     * later for later streams, on every drop, and when the network returns with the session still
     * connected.
     */
    override val hasSubscribers: LiveData<ConsumableValue<Boolean>>
        get() = subscriberPresence
    override val elapsedMinutes = MutableLiveData<Long>()
    override val permissionsRequest = MutableLiveData<ConsumableValue<Array<String>>>()
    override val turbolinksEvents = MutableLiveData<ConsumableValue<VideoSessionInfo>>()
    override val sessionReady = MutableLiveData<ConsumableValue<Unit>>()
    override val publisherViewCleared = MutableLiveData<ConsumableValue<View>>()

    private var session: Session? = null
    private var publisher: Publisher? = null
    private var paused = false
    private var networkConnected = false
    /**
     * Updated whenever the network reports offline. onError waits one minute past this time before
     * a SessionInternalError ends the session.
     */
    private var lastAttemptTime: LocalDateTime = currentDublinTime()
    /**
     * Ids of streams this device has published, loaded from storage and extended in
     * onStreamCreated. onStreamReceived ignores them, so the device never subscribes to its own
     * earlier streams.
     */
    private var previousStreamIds = ArrayList(videoConsultationStore.loadPreviousStreamIds())
    private val subscribers: MutableMap<String, Subscriber> = mutableMapOf()
    /**
     * True until the first remote stream arrives. That stream's view and presence are posted
     * immediately, and later ones after a delay.
     */
    private var firstStreamPending = true
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * One shared Runnable instance, so endSession can remove a connect that has not run yet.
     */
    private val pendingConnect = Runnable { connectSession() }
    /**
     * Falls back to the current Dublin time when the label cannot be parsed.
     */
    private var startTime = parseAppointmentTime()
    private val subscriberPresence = MutableLiveData<ConsumableValue<Boolean>>()
    /**
     * Started by connectSession and stopped only by endSession. Each tick sends an empty signal on
     * the session, if there is one, and reposts itself one second later.
     */
    private val elapsedTimerRunnable: Runnable = object : Runnable {
        override fun run() {
            session?.sendSignal("", "", false)
            // The value is the whole minutes from now until startTime, so it is positive before
            // the appointment and negative after it. With startTime 10:30 and now 10:05, it posts
            // 25.
            elapsedMinutes.postValue(ChronoUnit.MINUTES.between(currentDublinTime(), startTime))
            mainHandler.postDelayed(this, 1000)
        }
    }

    private fun currentDublinTime(): LocalDateTime {
        return LocalDateTime.now(ZoneId.of("Europe/Dublin"))
    }

    /**
     * Kept after all field declarations, because checkPermissions may post pendingConnect through
     * mainHandler, and initializers run in declaration order.
     */
    init {
        logger.info("VideoConsultationService: init: start")
        checkPermissions()
        logger.info("VideoConsultationService: init: finished")
    }

    override fun endSession(dropped: Boolean) {
        logger.info("VIDEO:: SERVICE:: endSession(); dropped=$dropped")
        // The timer is removed first. It reschedules itself every second and stops nowhere else. A
        // connect still pending is dropped with it.
        mainHandler.removeCallbacks(elapsedTimerRunnable)
        mainHandler.removeCallbacks(pendingConnect)
        cleanupOpentok()
        // Cleared after cleanupOpentok, which still needs the session to unpublish and
        // disconnect.
        session = null
        sessionDropped.value = dropped
    }

    override fun checkPermissions() {
        // Keeps only the permissions that are not yet granted. If none remain, the connect is
        // scheduled without prompting.
        val permissionsMissing = permissionsService.filterPermissions(requiredPermissions)

        if (permissionsMissing.isNotEmpty()) {
            permissionsRequest.value = ConsumableValue(permissionsMissing.toTypedArray())
        } else {
            scheduleSessionConnect()
        }
    }

    private fun scheduleSessionConnect() {
        logger.info("VIDEO:: SERVICE:: Session:: event:initialise;")
        // The delayed connect goes through mainHandler, so endSession can still cancel it.
        mainHandler.postDelayed(
                pendingConnect,
                1000
        )
    }

    private fun connectSession() {
        // With no config, nothing is built and the elapsed timer never starts.
        openTokConfig?.let { videoConfig ->
            Session.Builder(
                    context,
                    videoConfig.apiKey,
                    videoConfig.videoSessionId
            )
                .build().apply {
                    setSessionListener(this@VideoConsultationService)
                    setStreamPropertiesListener(StreamPropertiesListener())
                    // The field is set before connect, so callbacks and cleanup see this session.
                    session = this
                    connect(videoConfig.token)
                    // Emitted right after connect is requested, not when onConnected arrives. The
                    // timer likewise starts before the connection is confirmed.
                    sessionReady.value = ConsumableValue(Unit)
                    mainHandler.post(elapsedTimerRunnable)
                }
        }
    }

    //region opentok session callbacks
    override fun onConnected(session: Session) {
        logger.info("VIDEO:: SERVICE:: Session:: event:Connected; sessionId=${session.sessionId};")
        logAudioDevice()
        sendTurbolinksAdapterEvent(
                "onConnectAttempt",
                openTokConfig?.onConnectAttemptUrl
        )
        // A reconnect, such as after a publisher timeout, drops any previous publisher before a
        // new one is built.
        resetPublisherStream()
        // The publisher captures through the shared PublisherPreview. torchAvailability,
        // toggleTorch and switchCamera act on that same capturer.
        Publisher.Builder(context).capturer(videoCapturer).build().apply {
            setPublisherListener(this@VideoConsultationService)
            renderer.setStyle(
                    BaseVideoRenderer.STYLE_VIDEO_SCALE,
                    BaseVideoRenderer.STYLE_VIDEO_FILL
            )
            publisherView.value = ConsumableValue(view)
            session.publish(this)
            if (paused) {
                // delaying the pause until after session.publish() has been called
                Handler(Looper.getMainLooper())
                    .postDelayed(
                            { pausePublisher(this) },
                            100
                    )
            }
            // Assigned last, so toggleTorch and switchCamera report true only once publishing has
            // been requested.
            publisher = this
        }
    }

    override fun onDisconnected(session: Session) {
        logger.info("VIDEO:: SERVICE:: Session:: event:Disconnected; sessionId=${session.sessionId};")
        logAudioDevice()
        sendTurbolinksAdapterEvent(
                "stoppedPublishingVideoConsultation",
                openTokConfig?.publishingStopUrl
        )
    }

    override fun onError(session: Session, opentokError: OpentokError) {
        logger.info("VIDEO:: SERVICE:: Session:: event:Error; errorDomain=${opentokError.errorDomain}; errorCode=${opentokError.errorCode}; message='${opentokError.message}'; sessionId=${session.sessionId}")
        logAudioDevice()
        when (opentokError.errorCode) {
            // Link expiry is tracked and surfaced to the UI, but the session is left as is.
            OpentokError.ErrorCode.AuthorizationFailure -> {
                matomoService.trackLinkExpired()
                authorizationFailure.value = ConsumableValue(Unit)
                return
            }
            OpentokError.ErrorCode.SessionInternalError -> {
                // The session ends as dropped only if the network is not known to be offline
                // (value true or still null) and more than a minute has passed since the last
                // offline report. Offline at 10:00 and an error at 10:00:40 is ignored; the same
                // error at 10:01:10 ends the session.
                if (networkConnectivity.value != false && currentDublinTime().isAfter(lastAttemptTime.plusMinutes(1))) {
                    endSession(true)
                }
                return
            }
            OpentokError.ErrorCode.SessionDisconnected, OpentokError.ErrorCode.SessionIllegalState -> {
                return
            }
            // Refused or dropped connections end the session immediately as dropped, with no grace
            // period.
            OpentokError.ErrorCode.ConnectionRefused, OpentokError.ErrorCode.ConnectionDropped -> {
                endSession(true)
                return
            }
            else -> {
                matomoService.trackOtherExpired()
                return
            }
        }
    }

    override fun onPause() {
        logger.info("VIDEO:: SERVICE:: onPause();")
        paused = true
        // While offline only the flag is set. collectNetworkState calls onPause again once the
        // network returns with a live connection.
        if (networkConnected) {
            // pause publishing
            publisher?.apply {
                logger.info("VIDEO:: SERVICE:: openTokPublisher pause;")
                // Inside apply this resolves to the Publisher's own onPause, not this service's.
                onPause()
                publishAudio = false
                publishVideo = false
            }
            // pause subscribing
            subscribers.forEach {
                logger.info("VIDEO:: SERVICE:: openTokSubscribers pause;")
                // paused was just set to true, so this turns subscriber audio off. In onResume the
                // same call turns it back on.
                it.value.setSubscribeToAudio(!paused)
            }
        }
        logAudioDevice()
    }

    override fun onResume() {
        logger.info("VIDEO:: SERVICE:: onResume();")
        // Unlike onPause, resume does not check networkConnected.
        paused = false
        // resume publishing
        publisher?.apply {
            logger.info("VIDEO:: SERVICE:: openTokPublisher resume;")
            onResume()
            publishAudio = true
            publishVideo = true
        }
        // resume subscribing
        subscribers.forEach {
            logger.info("VIDEO:: SERVICE:: openTokSubscribers resume;")
            it.value.setSubscribeToAudio(!paused)
        }
        logAudioDevice()
    }
    //endregion

    //region Network
    private fun collectNetworkState(isConnected: Boolean) = liveData {
        logger.info("VIDEO:: SERVICE:: Network:: isConnected:$isConnected;")

        // Read by onPause to decide whether to act on the SDK objects now.
        networkConnected = isConnected
        if (isConnected) {
            session?.let {
                // No connection id means the session lost its link. It is disconnected and
                // reconnected with the same token, and onConnected then rebuilds the publisher.
                if (it.connection?.connectionId == null) {
                    logger.info("VIDEO:: SERVICE:: Network:: reconnecting Session;")
                    it.disconnect()
                    it.connect(
                            openTokConfig?.token
                    )
                } else {
                    logger.info("VIDEO:: SERVICE:: Network:: session still connected;")
                    // A pause that came while offline takes effect now.
                    if (paused) onPause()
                    // Republishes presence so observers that reattached while offline get the
                    // current state.
                    subscriberPresence.value = ConsumableValue(subscribers.isNotEmpty())
                }
            }
        } else {
            lastAttemptTime = currentDublinTime()
        }

        emit(isConnected)
    }
    //endregion

    //region opentok publisher callbacks
    override fun onStreamCreated(publisherKit: PublisherKit, stream: Stream) {
        logger.info("VIDEO:: SERVICE:: Publisher:: event:StreamCreated; streamId=${stream.streamId};")
        logAudioDevice()
        sendTurbolinksAdapterEvent(
                "startedPublishingVideoConsultation",
                openTokConfig?.publishingStartUrl
        )
        logger.info("VIDEO:: SERVICE:: Publisher:: event:StreamCreated; TurbolinkAdapterEvent completed;")
        // Kept both in memory and in storage, so this stream is also skipped if it is received
        // again, in this instance or after a restart.
        previousStreamIds.add(stream.streamId)
        logger.info("VIDEO:: SERVICE:: Publisher:: event:StreamCreated; previous Ids variable list updated;")
        videoConsultationStore.savePreviousStreamId(stream.streamId)
        logger.info("VIDEO:: SERVICE:: Publisher:: event:StreamCreated; previous Ids storage updated;")
    }

    override fun onStreamDestroyed(publisherKit: PublisherKit, stream: Stream) {
        logger.info("VIDEO:: SERVICE:: Publisher:: event:StreamDestroyed; streamId=${stream.streamId}")
        logAudioDevice()
        sendTurbolinksAdapterEvent(
                "stoppedPublishingVideoConsultation",
                openTokConfig?.publishingStopUrl
        )
    }

    override fun onError(publisherKit: PublisherKit, error: OpentokError) {
        logger.info("VIDEO:: SERVICE:: Publisher:: event:Error; errorDomain=${error.errorDomain}; errorCode=${error.errorCode}; message='${error.message}'")
        logAudioDevice()
        if (error.errorCode == OpentokError.ErrorCode.PublisherTimeout || error.errorCode == OpentokError.ErrorCode.SessionDisconnected) {
            // cleanupOpentok disconnects the session, then the same Session object is connected
            // again. onConnected then builds a fresh publisher.
            cleanupOpentok()
            logger.info("VIDEO:: SERVICE:: Publisher:: event:Error; reconnecting")
            session?.connect(
                    openTokConfig?.token
            )
        }
    }
    //endregion

    //region subscriber callbacks
    override fun onDisconnected(subscriberKit: SubscriberKit) {
        logger.info("VIDEO:: SERVICE:: Subscriber:: event:Disconnected; streamId=${subscriberKit.stream.streamId}")
        logAudioDevice()
    }

    override fun onError(subscriberKit: SubscriberKit, error: OpentokError) {
        logger.info("VIDEO:: SERVICE:: Subscriber:: event:Error; errorDomain=${error.errorDomain}; errorCode=${error.errorCode}; message='${error.message}'")
        logAudioDevice()
    }

    override fun onConnected(subscriberKit: SubscriberKit) {
        logger.info("VIDEO:: SERVICE:: Subscriber:: event:Connected; streamId=${subscriberKit.stream.streamId}")
        logAudioDevice()
    }

    override fun toggleTorch(): Boolean {
        if (publisher != null) {
            // Returns true only when a publisher exists. With false, the caller knows nothing was
            // toggled.
            videoCapturer.toggleTorch()
            matomoService.trackTorchToggle()
            return true
        }
        return false
    }

    override fun switchCamera(): Boolean {
        if (publisher != null) {
            // Like toggleTorch, this only acts while a publisher exists.
            videoCapturer.cycleCamera()
            matomoService.trackCameraToggle()
            return true
        }
        return false
    }

    override fun onStreamReceived(session: Session, stream: Stream) {
        logAudioDevice()
        if (previousStreamIds.contains(stream.streamId)){
            logger.info("VIDEO:: SERVICE:: Session:: event:StreamReceived; streamId=${stream.streamId} previous publication connected.... ignore")
            return
        }
        logger.info("VIDEO:: SERVICE:: Session:: event:StreamReceived; streamId=${stream.streamId} subscriber connected.... sessionId=${session.sessionId};")
        // Each remote stream gets its own subscriber, stored under its stream id. A repeated id
        // replaces the earlier entry.
        subscribers[stream.streamId] = Subscriber.Builder(context, stream).build().apply {
            setSubscriberListener(this@VideoConsultationService)
            renderer.setStyle(
                    BaseVideoRenderer.STYLE_VIDEO_SCALE,
                    BaseVideoRenderer.STYLE_VIDEO_FILL
            )
            // A stream arriving while paused starts with its audio off, matching onPause.
            if (paused) {
                setSubscribeToAudio(false)
            }
            if (!firstStreamPending) {
                Handler(Looper.getMainLooper()).postDelayed({
                    // A stream dropped meanwhile has had its view cleared already.
                    if (subscribers.containsValue(this)) postSubscriberView(this)
                }, 2000)
            } else {
                subscriberView.value = ConsumableValue(view)
            }
            // Subscribing happens after the view is posted or scheduled. The view object is the
            // same either way.
            session.subscribe(this)
        }
        // Checked again after the builder block, and still true for the first stream, because the
        // flag is only cleared below.
        if(!firstStreamPending) {
            // Later streams: delay the 'hasSubscribers' event.
            Handler(Looper.getMainLooper()).postDelayed({
                postSubscriberPresence()
            }, 2000)
        } else {
            // First stream: set the hasSubscribers LiveData without delay.
            subscriberPresence.value = ConsumableValue(subscribers.isNotEmpty())
        }
        firstStreamPending = false

    }

    override fun onStreamDropped(session: Session, stream: Stream) {
        logger.info("VIDEO:: SERVICE:: Session:: event:StreamDropped; streamId=${stream.streamId} sessionId=${session.sessionId};")
        logAudioDevice()

        // Streams never subscribed to, such as this device's own earlier ids, remove nothing here.
        // Presence is still republished.
        subscribers.remove(stream.streamId)?.let {
            subscriberViewCleared.value = ConsumableValue(it.view)
            session.unsubscribe(it)
        }

        subscriberPresence.value = ConsumableValue(subscribers.isNotEmpty())
    }
    //endregion

    override fun onPermissionsResult(permissions: Map<String, Boolean>) {
        // Any denied permission is reported back to the UI and no connect is scheduled. A full
        // grant schedules it, as checkPermissions does.
        val permissionsMissing = permissionsService.getDeniedPermissions(permissions)

        if (permissionsMissing.isNotEmpty()) {
            permissionsResult.value = ConsumableValue(permissionsMissing)
        } else {
            scheduleSessionConnect()
        }
    }

    private fun logAudioDevice() {
        // Only logs when the SDK has an audio device set.
        AudioDeviceManager.getAudioDevice()?.let {
            logger.info("AudioDeviceManager: bluetoothState=${it.bluetoothState}; outputMode=${it.outputMode}")
        }
    }

    /**
     * Used for the delayed pause in onConnected. It mirrors onPause's publisher steps for a
     * publisher not yet stored in the field.
     */
    private fun pausePublisher(publisher: Publisher) {
        logger.info("VIDEO:: SERVICE:: initiate openTokPublisher paused;")
        publisher.onPause()
        publisher.publishAudio = false
        publisher.publishVideo = false
    }

    private fun postSubscriberView(subscriber: Subscriber) {
        subscriberView.value = ConsumableValue(subscriber.view)
    }

    private fun postSubscriberPresence() {
        subscriberPresence.value = ConsumableValue(subscribers.isNotEmpty())
    }

    /**
     * Order matters: the publisher is unpublished while the session is still connected, and the
     * session disconnects last.
     */
    private fun cleanupOpentok() {
        logger.info("VIDEO:: SERVICE:: cleanupOpentok();")
        resetPublisherStream()
        resetSubscriberStreams()
        session?.disconnect()
    }

    private fun resetPublisherStream() {
        logger.info("VIDEO:: SERVICE:: resetPublisherStream();")
        publisher?.apply {
            // Only sent when a publisher exists, so a first connect emits no disconnect-attempt
            // event.
            sendTurbolinksAdapterEvent(
                    "onDisconnectAttempt",
                    openTokConfig?.onDisconnectAttemptUrl
            )
            onStop()
            this@VideoConsultationService.session?.unpublish(this)
            videoCapturer.stopCapture()
            // Observers get the old view so they can remove it from the layout.
            publisherViewCleared.value = ConsumableValue(view)
            setPublisherListener(null)
            // Cleared so toggleTorch and switchCamera return false until onConnected builds a new
            // publisher.
            publisher = null
        }
    }

    private fun resetSubscriberStreams() {
        logger.info("VIDEO:: SERVICE:: resetSubscriberStreams();")
        // Subscribers are not unsubscribed one by one here. In cleanupOpentok the session
        // disconnect follows. Their listeners are detached so late callbacks stop reaching this
        // service.
        subscribers.forEach {
            subscriberViewCleared.value = ConsumableValue(it.value.view)
            it.value.setSubscriberListener(null)
        }
        subscribers.clear()
    }

    private fun sendTurbolinksAdapterEvent(name: String, requestUrl: String?) {
        logger.info("VIDEO:: SERVICE:: sendTurbolinksAdapterEvent();")
        // Emits only when eventsEnabled is true and consultationId is non-null. A missing request
        // URL becomes an empty string.
        eventsEnabled?.takeIf { it }?.let {
            consultationId?.let { id ->
                turbolinksEvents.value = ConsumableValue(
                    VideoSessionInfo(
                            name,
                            requestUrl ?: "",
                            id
                    )
                )
            }
        }
    }

    private fun parseAppointmentTime(): LocalDateTime {
        val currentTime = LocalDateTime.now(ZoneId.of("Europe/Dublin"))
        // Month names are parsed as English (Ireland), full form.
        val locale = Locale("en", "IE")
        try {
            openTokConfig?.waitingLabel?.let {
                // Takes the text after the 27-character phrase "Your appointment starts at " up to
                // the first period in the label. If the phrase is missing, indexOf gives -1 and
                // the start index becomes 26.
                val waitingLabel = it.substring(
                        it.indexOf("Your appointment starts at ") + 27,
                        it.indexOf(".")
                )
                val splitList = waitingLabel.split(" ")
                // Uses tokens 4 (day), 3 (month name) and 0 (time), plus the current year. For
                // example, "14:30 on Monday, June 05" splits into five tokens and becomes
                // "05/June/<current year> 14:30".
                val timeString = "${splitList[4]}/${splitList[3]}/${currentTime.year} ${splitList[0]}"
                val formatter = DateTimeFormatter.ofPattern("dd/MMMM/yyyy HH:mm", locale)
                return LocalDateTime.parse(timeString, formatter)
            } ?: return currentTime
        } catch (ex: Exception) {
            return currentTime
        }
    }
}
