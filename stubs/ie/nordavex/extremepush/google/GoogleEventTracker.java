// Stand-in for the push SDK's Google Analytics reporting (an analytics service, not rebuilt): logs
// the location and beacon events it would send.
package ie.nordavex.extremepush.google;

import android.content.Context;

import ie.nordavex.extremepush.util.AppLogger;

import org.json.JSONObject;

public class GoogleEventTracker {
    public void track(Context context, JSONObject event) {
        AppLogger.info("GoogleEventTracker", String.valueOf(event));
    }

    public void trackEvent(Context context, JSONObject event) {
        track(context, event);
    }
}
