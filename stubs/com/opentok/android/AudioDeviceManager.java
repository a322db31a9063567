// Stand-in for the OpenTok video SDK (not served; a media server client with a native engine): the audio device in use.
package com.opentok.android;

public class AudioDeviceManager {
    private static final BaseAudioDevice DEVICE = new BaseAudioDevice();

    public static BaseAudioDevice getAudioDevice() {
        return DEVICE;
    }
}
