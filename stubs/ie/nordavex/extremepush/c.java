// Stand-in for the push SDK's public facade (minified `c`; the SDK is not served): tells its pushes
// from others, shows them through the SDK's network package, and sends new tokens to the push server.
package ie.nordavex.extremepush;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

import ie.nordavex.extremepush.network.ConnectionManager;
import ie.nordavex.extremepush.network.PushMessages;
import ie.nordavex.extremepush.util.ConfigRefresher;
import ie.nordavex.extremepush.util.PreferenceStore;

import org.json.JSONObject;

public final class c {

    /** An SDK push carries the "xpush" marker in its data. */
    public static boolean E(Context context, RemoteMessage message) {
        return message.getData().containsKey("xpush");
    }

    /** Routes the push as a one-message push response. */
    public static void v(Context context, RemoteMessage message) {
        ExtremePushCore.start(context);
        PushMessages.deliver(context, new JSONObject(message.getData()));
    }

    /** Keeps the new token and queues a device update carrying it. */
    public static void w(Context context, String token) {
        ExtremePushCore.start(context).putValue("deviceToken", token);
        PreferenceStore.saveDeviceToken(token, context);
        ConfigRefresher.refresh(context);
        ConnectionManager.getInstance().enqueueUpdateQueue(context);
    }
}
