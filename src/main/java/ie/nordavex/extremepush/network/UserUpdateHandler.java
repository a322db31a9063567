/*
 * Parses the user-update body as JSON and starts ExtremePushCore's in-app polling when
 * inapp_auto_poll is true.
 */
package ie.nordavex.extremepush.network;

import android.content.Context;
import android.os.Looper;

import ie.nordavex.extremepush.ExtremePushCore;
import ie.nordavex.extremepush.util.AppLogger;
import ie.nordavex.extremepush.util.UpdateListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the user-update response and tells the listener, when there is one, of a success.
 */
public class UserUpdateHandler implements ResponseListener {
    private final UpdateListener listener;

    public UserUpdateHandler(UpdateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(int responseCode, String responseMsg) {
        // A null body becomes "", which JSONObject rejects. The JSONException is swallowed, so
        // polling does not start but the listener is still called.
        if (responseMsg == null) responseMsg = "";
        AppLogger.info("Update user response", responseMsg);
        try {
            JSONObject obj = new JSONObject(responseMsg);
            // A thread without a Looper gets one; a second response on it keeps the first.
            if (Looper.myLooper() == null) {
                Looper.myLooper();
                Looper.prepare();
            }
            if (obj.has("inapp_auto_poll")) {
                // getBoolean accepts true or the string "true"; any other value throws
                // JSONException and skips polling.
                if (obj.getBoolean("inapp_auto_poll")) {
                    // Polling starts with the context held by ExtremePushCore, not with one passed
                    // to this handler.
                    ExtremePushCore comp = ExtremePushCore.instance;
                    comp.startInAppPoll((Context) comp.contextRef.get());
                }
            }
        } catch (JSONException e) {
        }
        if (listener != null) {
            listener.onUpdated();
        }
    }

    @Override
    public void onError(int responseCode, String responseMsg, Throwable t) {
        // Failures are only logged; the listener is not called.
        AppLogger.info("Update user response", "Failed to retrieve device config" + (responseMsg == null ? "" : responseMsg));
    }

}
