// Stand-in for the OpenTok video SDK (not served; a media server client with a native engine): a publisher, built with the
// app's video capturer, which the plain stand-in does not run.
package com.opentok.android;

import android.content.Context;

public class Publisher extends PublisherKit {
    public enum CameraCaptureResolution { LOW, MEDIUM, HIGH }

    public enum CameraCaptureFrameRate { FPS_1, FPS_7, FPS_15, FPS_30 }

    private Publisher(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder capturer(BaseVideoCapturer capturer) {
            return this;
        }

        public Publisher build() {
            return new Publisher(context);
        }
    }
}
