// Stand-in for the push SDK's runtime core (not served): the app-wide instance the network package
// reaches, with its key-value store, queued in-app intents and event tracking. Its start tracks the
// app's activities and starts the connection, which registers the device with the push server.
package ie.nordavex.extremepush;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import ie.nordavex.extremepush.api.model.GeoLocation;
import ie.nordavex.extremepush.api.model.PushMessage;
import ie.nordavex.extremepush.network.ConnectionManager;
import ie.nordavex.extremepush.network.LogSink;
import ie.nordavex.extremepush.util.ActivityTracker;
import ie.nordavex.extremepush.util.AppLogger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ExtremePushCore {
    public static ExtremePushCore instance;
    public static WeakReference<Context> appContextRef;
    public static final Collection<Intent> queuedIntents = new ArrayList<>();

    public WeakReference<Context> contextRef;
    private final Map<String, String> values = new ConcurrentHashMap<>();

    private ExtremePushCore(Context context) {
        contextRef = new WeakReference<>(context);
    }

    /** Starts the SDK once for the application (a process has one; Robolectric makes one per test). */
    public static synchronized ExtremePushCore start(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || appContextRef.get() != app) {
            instance = new ExtremePushCore(app);
            appContextRef = new WeakReference<>(app);
            ActivityTracker.getInstance().register((Application) app);
            ConnectionManager.getInstance().init(app, LogSink.FlushMode.VISIBILITY, LogSink.FlushMode.VISIBILITY,
                    Collections.<String>emptySet(), 100, 100);
        }
        return instance;
    }

    public static void updateLocations(List<GeoLocation> locations) {
        AppLogger.info("ExtremePushCore", "Locations updated: " + locations.size());
    }

    public void putValue(String key, String value) {
        values.put(key, value);
    }

    /** Native in-app messages need the SDK's own screens, which this stand-in lacks: logged. */
    public void showNativeInApp(PushMessage message) {
        AppLogger.info("ExtremePushCore", "Native in-app message " + message.id);
    }

    public void trackEvent(String type, PushMessage message, String action, Object extra) {
        ConnectionManager.getInstance().enqueueEvent(type, message.id, "{\"action\":\"" + action + "\"}");
    }

    public void startInAppPoll(Context context) {
        ConnectionManager.getInstance().enqueueInAppPoll(context);
    }
}
