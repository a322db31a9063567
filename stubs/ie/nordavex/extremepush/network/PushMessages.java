// Part of the push SDK stand-in: hands a push that arrived through FCM to the network package's own
// handler as a one-message push response (the handler is package-private).
package ie.nordavex.extremepush.network;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PushMessages {
    public static void deliver(Context context, JSONObject push) {
        try {
            JSONObject response = new JSONObject().put("code", "200").put("messages", new JSONArray().put(push));
            new PushMessageHandler(context, "push", "push_failed").onSuccess(200, response.toString());
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
