// Stand-in for the OpenTok video SDK (not served; a media server client with a native engine): a session that
// connects with the key, session id and token given, publishes and subscribes locally, and lets a
// test or run add remote streams and raise the errors and disconnects a real session would report.
package com.opentok.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class Session {
    private static Session active;

    private final String apiKey;
    private final String sessionId;
    private final Handler main = new Handler(Looper.getMainLooper());
    private SessionListener listener;
    private StreamPropertiesListener propertiesListener;
    private Connection connection;

    public interface SessionListener {
        void onConnected(Session session);
        void onDisconnected(Session session);
        void onStreamReceived(Session session, Stream stream);
        void onStreamDropped(Session session, Stream stream);
        void onError(Session session, OpentokError error);
    }

    public interface StreamPropertiesListener {
        void onStreamHasAudioChanged(Session session, Stream stream, boolean hasAudio);
        void onStreamHasVideoChanged(Session session, Stream stream, boolean hasVideo);
        void onStreamVideoDimensionsChanged(Session session, Stream stream, int width, int height);
        void onStreamVideoTypeChanged(Session session, Stream stream, Stream.StreamVideoType videoType);
    }

    public static class Builder {
        private final String apiKey;
        private final String sessionId;

        public Builder(Context context, String apiKey, String sessionId) {
            this.apiKey = apiKey;
            this.sessionId = sessionId;
        }

        public Session build() {
            // Each build replaces the session that getActiveSession returns, so a test drives
            // whichever room built last.
            active = new Session(apiKey, sessionId);
            return active;
        }
    }

    private Session(String apiKey, String sessionId) {
        this.apiKey = apiKey;
        this.sessionId = sessionId;
    }

    /** The session built last, for a test or run to drive. */
    public static Session getActiveSession() {
        return active;
    }

    public void setSessionListener(SessionListener listener) {
        this.listener = listener;
    }

    public void setStreamPropertiesListener(StreamPropertiesListener listener) {
        propertiesListener = listener;
    }

    public String getSessionId() {
        return sessionId;
    }

    public Connection getConnection() {
        return connection;
    }

    /** Connects when the key, session id and token are all given; otherwise authorisation fails. */
    public void connect(String token) {
        // Nothing goes to a server. The outcome is posted to the main looper, so onConnected or
        // the error arrives only after that looper runs.
        main.post(() -> {
            if (isBlank(apiKey) || isBlank(sessionId) || isBlank(token)) {
                raiseError(OpentokError.ErrorCode.AuthorizationFailure);
            } else {
                connection = new Connection(UUID.randomUUID().toString());
                listener.onConnected(this);
            }
        });
    }

    public void disconnect() {
        if (connection != null) {
            connection = null;
            main.post(() -> listener.onDisconnected(this));
        }
    }

    public void publish(PublisherKit publisher) {
        // The stream gets a random id here, where in the SDK the server creates it.
        Stream stream = new Stream(UUID.randomUUID().toString());
        publisher.stream = stream;
        main.post(() -> {
            if (publisher.listener != null) {
                publisher.listener.onStreamCreated(publisher, stream);
            }
        });
    }

    public void unpublish(PublisherKit publisher) {
        Stream stream = publisher.stream;
        PublisherKit.PublisherListener listener = publisher.listener;
        publisher.stream = null;
        if (stream != null && listener != null) {
            main.post(() -> listener.onStreamDestroyed(publisher, stream));
        }
    }

    public void subscribe(SubscriberKit subscriber) {
        main.post(() -> {
            if (subscriber.listener != null) {
                subscriber.listener.onConnected(subscriber);
            }
        });
    }

    public void unsubscribe(SubscriberKit subscriber) {
        SubscriberKit.SubscriberListener listener = subscriber.listener;
        if (listener != null) {
            main.post(() -> listener.onDisconnected(subscriber));
        }
    }

    /**
     * Sends nothing; in the SDK a signal reaches the session's other connections.
     */
    public void sendSignal(String type, String data, boolean retryAfterReconnect) {
    }

    /** A remote participant starts publishing. */
    public Stream addRemoteStream(String streamId) {
        Stream stream = new Stream(streamId);
        listener.onStreamReceived(this, stream);
        return stream;
    }

    /** A remote participant stops publishing. */
    public void dropRemoteStream(Stream stream) {
        listener.onStreamDropped(this, stream);
    }

    /** The session reports an error, as the media server would. */
    public void raiseError(OpentokError.ErrorCode code) {
        listener.onError(this, new OpentokError(OpentokError.Domain.SessionErrorDomain, code, code.name()));
    }

    private static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }
}
