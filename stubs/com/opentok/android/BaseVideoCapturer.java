// Stand-in for the OpenTok video SDK (not served; a media server client with a native engine): the source of a publisher's frames.
package com.opentok.android;

public abstract class BaseVideoCapturer {
    public interface CaptureSwitch {
        void cycleCamera();
        int getCameraIndex();
        void swapCamera(int index);
    }

    public static class CaptureSettings {
        public int width;
        public int height;
        public int fps;
    }

    public abstract void init();
    public abstract int startCapture();
    public abstract int stopCapture();
    public abstract void destroy();
    public abstract boolean isCaptureStarted();
    public abstract CaptureSettings getCaptureSettings();
    public abstract void onPause();
    public abstract void onResume();
}
