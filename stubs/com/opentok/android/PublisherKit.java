// Stand-in for the OpenTok video SDK (not served; a media server client with a native engine): the local stream, shown as a plain view.
package com.opentok.android;

import android.content.Context;
import android.view.View;

public class PublisherKit {
    public interface PublisherListener {
        void onStreamCreated(PublisherKit publisher, Stream stream);
        void onStreamDestroyed(PublisherKit publisher, Stream stream);
        void onError(PublisherKit publisher, OpentokError error);
    }

    PublisherListener listener;
    Stream stream;
    private final View view;
    private final BaseVideoRenderer renderer = new BaseVideoRenderer();
    private boolean publishAudio = true;
    private boolean publishVideo = true;

    PublisherKit(Context context) {
        // In this stub the view is a plain View that draws nothing, whereas the OpenTok
        // publisher's view shows the local camera video.
        view = new View(context);
    }

    public void setPublisherListener(PublisherListener listener) { this.listener = listener; }
    public BaseVideoRenderer getRenderer() { return renderer; }
    public View getView() { return view; }
    public Stream getStream() { return stream; }
    public boolean getPublishAudio() { return publishAudio; }
    public void setPublishAudio(boolean publishAudio) { this.publishAudio = publishAudio; }
    public boolean getPublishVideo() { return publishVideo; }
    public void setPublishVideo(boolean publishVideo) { this.publishVideo = publishVideo; }
    public void onPause() { }
    public void onResume() { }
    public void onStop() { }
}
