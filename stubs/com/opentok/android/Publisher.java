// Stand-in for the OpenTok video SDK (not served; a media server client with a native engine): a publisher fed by a video capturer.
package com.opentok.android;

import android.content.Context;

public class Publisher extends PublisherKit {
    public enum CameraCaptureResolution { LOW, MEDIUM, HIGH }

    public enum CameraCaptureFrameRate { FPS_1, FPS_7, FPS_15, FPS_30 }

    private final BaseVideoCapturer capturer;

    private Publisher(Context context, BaseVideoCapturer capturer) {
        super(context);
        this.capturer = capturer;
    }

    public BaseVideoCapturer getCapturer() {
        return capturer;
    }

    public static class Builder {
        private final Context context;
        private BaseVideoCapturer capturer;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder capturer(BaseVideoCapturer capturer) {
            this.capturer = capturer;
            return this;
        }

        public Publisher build() {
            return new Publisher(context, capturer);
        }
    }
}
