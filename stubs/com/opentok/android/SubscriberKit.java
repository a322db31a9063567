// Stand-in for the OpenTok video SDK (not served; a media server client with a native engine): a remote stream, shown as a plain view.
package com.opentok.android;

import android.content.Context;
import android.view.View;

public class SubscriberKit {
    public interface SubscriberListener {
        void onConnected(SubscriberKit subscriber);
        void onDisconnected(SubscriberKit subscriber);
        void onError(SubscriberKit subscriber, OpentokError error);
    }

    SubscriberListener listener;
    private final Stream stream;
    private final View view;
    private final BaseVideoRenderer renderer = new BaseVideoRenderer();

    SubscriberKit(Context context, Stream stream) {
        this.stream = stream;
        view = new View(context);
    }

    public void setSubscriberListener(SubscriberListener listener) { this.listener = listener; }
    public BaseVideoRenderer getRenderer() { return renderer; }
    public View getView() { return view; }
    public Stream getStream() { return stream; }
    /**
     * Ignored here; the SDK stops or resumes receiving the stream's audio.
     */
    public void setSubscribeToAudio(boolean subscribeToAudio) {}
}
