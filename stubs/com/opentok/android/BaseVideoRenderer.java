// Stand-in for the OpenTok video SDK (not served; a media server client with a native engine): how a stream's view is drawn
// (the plain views here take the style and draw nothing).
package com.opentok.android;

public class BaseVideoRenderer {
    public static final String STYLE_VIDEO_SCALE = "STYLE_VIDEO_SCALE";
    public static final String STYLE_VIDEO_FILL = "STYLE_VIDEO_FILL";

    public void setStyle(String key, String value) {}
}
