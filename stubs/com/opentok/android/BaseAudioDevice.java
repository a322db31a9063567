// Stand-in for the OpenTok video SDK (not served; a media server client with a native engine): an audio device's state.
package com.opentok.android;

public class BaseAudioDevice {
    public enum BluetoothState { Connected, Disconnected }

    public enum OutputMode { SpeakerPhone, Handset }

    public BluetoothState getBluetoothState() { return BluetoothState.Disconnected; }

    public OutputMode getOutputMode() { return OutputMode.SpeakerPhone; }
}
