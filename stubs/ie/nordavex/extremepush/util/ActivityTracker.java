// Stand-in for the push SDK's activity tracker (not served): tells listeners when the app's
// activities start, resume, pause and stop.
package ie.nordavex.extremepush.util;

import android.app.Activity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ActivityTracker {
    public interface ActivityLifecycleListener {
        void onActivityStarted(Activity activity);
        void onActivityResumed(Activity activity);
        void onActivityPaused(Activity activity);
        void onActivityStopped(Activity activity);
    }

    private static final ActivityTracker INSTANCE = new ActivityTracker();
    private final List<ActivityLifecycleListener> listeners = new CopyOnWriteArrayList<>();

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    public void addListener(ActivityLifecycleListener listener) {
        listeners.add(listener);
    }
}
