// Stand-in for the push SDK's settings store (not served), kept in SharedPreferences. The push
// server comes from the app's `push_server_url` setting until the server names another domain.
package ie.nordavex.extremepush.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceStore {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("extremepush", Context.MODE_PRIVATE);
    }

    private static String get(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    private static void put(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    private static boolean flag(Context context, String key, boolean value) {
        return prefs(context).getBoolean(key, value);
    }

    public static void setPollingKey(Context context, String key) { put(context, "push_key", key); }
    public static void setServerKey(Context context, String key) { put(context, "push_key", key); }
    public static String getStoredPushKey(Context context) { return get(context, "push_key"); }
    public static void saveDeviceToken(String token, Context context) { put(context, "device_token", token); }
    public static String getStoredRegistrationId(Context context) { return get(context, "device_token"); }
    public static int getStoredAppVersion(Context context) { return prefs(context).getInt("app_version", Integer.MIN_VALUE); }
    public static void storeAppVersion(Context context, int version) { prefs(context).edit().putInt("app_version", version).apply(); }
    public static boolean isGoogleTrackingEnabled(Context context) { return flag(context, "google_tracking", false); }
    public static boolean isFirebaseEnabled(Context context) { return flag(context, "firebase", true); }
    public static int getInboxBadge(Context context) { return prefs(context).getInt("inbox_badge", 0); }
    public static void setInboxBadge(String badge, Context context) { prefs(context).edit().putInt("inbox_badge", Integer.parseInt(badge)).apply(); }
    public static String getPendingLocations(Context context) { return get(context, "pending_locations"); }
    public static void setPendingLocations(String locations, Context context) { put(context, "pending_locations", locations); }
    public static String getLocations(Context context) { return prefs(context).getString("locations", null); }
    public static void setLocations(Context context, String locations) { put(context, "locations", locations); }
    public static boolean isAppInForeground(Context context) { return ActivityTracker.getInstance().isInForeground(); }
    public static boolean isForegroundNotificationEnabled(Context context) { return flag(context, "foreground_notification", true); }
    public static boolean isImmediateProcessingEnabled(Context context) { return flag(context, "immediate_processing", false); }
    public static void setDeviceId(Context context, String id) { put(context, "device_id", id); }
    public static String getDeviceId(Context context) { return get(context, "device_id"); }
    public static void setMaxAge(long maxAge, Context context) { prefs(context).edit().putLong("max_age", maxAge).apply(); }
    public static void setBaseUrl(String url, Context context) { put(context, "base_url", url); }
    public static void setCountryUuid(String uuid, Context context) { put(context, "country_uuid", uuid); }
    public static void setServerDomain(String domain, Context context) { put(context, "server_domain", domain); }

    public static String getServerDomain(Context context) {
        String domain = get(context, "server_domain");
        if (domain.isEmpty()) {
            int setting = context.getResources().getIdentifier("push_server_url", "string", context.getPackageName());
            domain = context.getString(setting);
        }
        return domain;
    }
}
