// Stand-in for the push SDK's device-parameter tracker (not served): what the server should learn
// about the device (token, OS version, device id) and what it has acknowledged.
package ie.nordavex.extremepush.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

public final class ConfigRefresher {
    private static SharedPreferences sent(Context context) {
        return context.getSharedPreferences("extremepush_sent", Context.MODE_PRIVATE);
    }

    private static Map<String, String> current(Context context) {
        Map<String, String> params = new HashMap<>();
        params.put("token", PreferenceStore.getStoredRegistrationId(context));
        params.put("os_version", Build.VERSION.RELEASE);
        params.put("device_id", PreferenceStore.getDeviceId(context));
        return params;
    }

    /** The parameters whose value the server has not acknowledged yet. */
    public static Map getPendingConfig(Context context) {
        Map<String, String> pending = new HashMap<>();
        for (Map.Entry<String, String> entry : current(context).entrySet()) {
            if (!entry.getValue().equals(sent(context).getString(entry.getKey(), null))) {
                pending.put(entry.getKey(), entry.getValue());
            }
        }
        return pending;
    }

    public static void saveConfig(Context context, Map params) {
        SharedPreferences.Editor editor = sent(context).edit();
        for (Object key : params.keySet()) {
            editor.putString((String) key, String.valueOf(params.get(key)));
        }
        editor.apply();
    }

    /** The current parameters are read afresh on each getPendingConfig. */
    public static void refresh(Context context) {
        AppLogger.logDebug("ConfigRefresher", "pending: " + getPendingConfig(context).keySet());
    }
}
