/*
 * Reports each change to a stream's audio, video, frame size or video type as one info line tagged
 * with the stream id and the new value. The session argument is ignored and nothing is stored.
 */
package com.obvono.libraries.video.services

import com.opentok.android.Session
import com.opentok.android.Stream
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import com.obvono.libraries.logging.LogFilter

/**
 * Logs what changes on the session's streams.
 */
class StreamPropertiesListener : Session.StreamPropertiesListener, KoinComponent {
    /**
     * Resolved from Koin on first use, so a logger must be bound before the first callback
     * arrives.
     */
    private val logger: LogFilter by inject()

    override fun onStreamHasAudioChanged(session: Session, stream: Stream, hasAudio: Boolean) {
        logger.info("VIDEO:: stream ${stream.streamId} hasAudio=$hasAudio")
    }

    override fun onStreamHasVideoChanged(session: Session, stream: Stream, hasVideo: Boolean) {
        logger.info("VIDEO:: stream ${stream.streamId} hasVideo=$hasVideo")
    }

    override fun onStreamVideoDimensionsChanged(session: Session, stream: Stream, width: Int, height: Int) {
        logger.info("VIDEO:: stream ${stream.streamId} size=${width}x$height")
    }

    override fun onStreamVideoTypeChanged(session: Session, stream: Stream, videoType: Stream.StreamVideoType) {
        logger.info("VIDEO:: stream ${stream.streamId} type=$videoType")
    }
}
