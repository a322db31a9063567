// Part of the push SDK stand-in (not served): the HTTP calls to the push server, each a JSON POST
// to an endpoint under the server domain, sent with OkHttp and answered to the given callback.
package ie.nordavex.extremepush.network;

import android.content.Context;
import android.location.Location;

import ie.nordavex.extremepush.beacons.BeaconRegion;
import ie.nordavex.extremepush.util.PreferenceStore;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class RegistrationService {
    private static final MediaType JSON = MediaType.get("application/json");
    private static OkHttpClient client;

    private static synchronized OkHttpClient client(Context context) {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .addNetworkInterceptor(new UserAgentInterceptor("push-sdk " + context.getPackageName()))
                    .build();
        }
        return client;
    }

    private static void post(Context context, Callback callback, String endpoint, JSONObject body) {
        try {
            body.put("device_id", PreferenceStore.getDeviceId(context)).put("key", PreferenceStore.getStoredPushKey(context));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        Request request = new Request.Builder()
                .url(PreferenceStore.getServerDomain(context) + endpoint)
                .post(RequestBody.create(body.toString(), JSON))
                .build();
        client(context).newCall(request).enqueue(callback);
    }

    private static JSONObject json(Object... pairs) {
        JSONObject json = new JSONObject();
        try {
            for (int i = 0; i < pairs.length; i += 2) {
                json.put((String) pairs[i], pairs[i + 1] instanceof Collection
                        ? new JSONArray((Collection) pairs[i + 1]) : pairs[i + 1]);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }

    private static JSONObject where(Location location) {
        return location == null ? null : json("latitude", location.getLatitude(), "longitude", location.getLongitude());
    }

    static void postAsync(Context context, Callback callback, Map params) { post(context, callback, "push/api/post", new JSONObject(params)); }
    static void sendTags(Context context, Callback callback, List tags) { post(context, callback, "push/api/tags", json("tags", tags)); }
    static void sendImpressions(Context context, Callback callback, List impressions) { post(context, callback, "push/api/impressions", json("impressions", impressions)); }
    static void sendEvent(Context context, Callback callback, String type, String id, String data) { post(context, callback, "push/api/event", json("type", type, "id", id, "data", data)); }

    static void sendAction(Context context, Callback callback, String action, String text, Integer value1, Integer value2, Integer value3, JSONObject extra, boolean log) {
        post(context, callback, "push/api/action", json("action", action, "text", text, "value1", value1, "value2", value2, "value3", value3, "extra", extra, "log", log));
    }

    static void sendActionDelivered(Context context, Callback callback, String actionId, JSONObject data) { post(context, callback, "push/api/action_delivered", json("id", actionId, "data", data)); }
    static void sendActionDeliveredText(Context context, Callback callback, String actionId, String text) { post(context, callback, "push/api/action_delivered", json("id", actionId, "text", text)); }
    static void sendLocationHit(Context context, Callback callback, String id, Location location) { post(context, callback, "push/api/location_hit", json("id", id, "location", where(location))); }
    static void sendLocationExit(Context context, Callback callback, String id, Location location) { post(context, callback, "push/api/location_exit", json("id", id, "location", where(location))); }
    static void sendBeaconHit(Context context, Callback callback, BeaconRegion region, long timestamp) { post(context, callback, "push/api/beacon_hit", json("uuid", region.uuid, "timestamp", timestamp)); }
    static void sendBeaconExit(Context context, Callback callback, BeaconRegion region, long timestamp) { post(context, callback, "push/api/beacon_exit", json("uuid", region.uuid, "timestamp", timestamp)); }
    static void fetchInbox(Context context, Callback callback) { post(context, callback, "push/api/inbox", json()); }
    static void fetchInboxBadge(Context context, Callback callback) { post(context, callback, "push/api/inbox_badge", json()); }
    static void sendLocationCheck(Context context, Callback callback, Location location) { post(context, callback, "push/api/location_check", json("location", where(location))); }
    static void sendDeviceUpdate(Context context, Callback callback, Map params) { post(context, callback, "push/api/device_update", new JSONObject(params)); }
    static void sendUserUpdate(Context context, Callback callback) { post(context, callback, "push/api/user_update", json()); }
    static void sendInAppPoll(Context context, Callback callback) { post(context, callback, "push/api/inapp_poll", json()); }
    static void registerOnServer(Context context, Callback callback) { register(context, callback); }
    static void register(Context context, Callback callback) { post(context, callback, "push/api/register", json("token", PreferenceStore.getStoredRegistrationId(context))); }

    static void setCategories(Context context, Set<String> categories) {
        context.getSharedPreferences("extremepush", Context.MODE_PRIVATE).edit().putStringSet("inbox_categories", categories).apply();
    }
}
