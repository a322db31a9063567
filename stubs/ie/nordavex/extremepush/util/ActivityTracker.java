// Stand-in for the push SDK's activity tracker (not served): tells listeners when the app's
// activities start, resume, pause and stop; the app is in the foreground while one is started.
package ie.nordavex.extremepush.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public interface ActivityLifecycleListener {
        void onActivityStarted(Activity activity);
        void onActivityResumed(Activity activity);
        void onActivityPaused(Activity activity);
        void onActivityStopped(Activity activity);
    }

    private static final ActivityTracker INSTANCE = new ActivityTracker();
    private final List<ActivityLifecycleListener> listeners = new CopyOnWriteArrayList<>();
    private int started;

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    public void addListener(ActivityLifecycleListener listener) {
        listeners.add(listener);
    }

    public void register(Application app) {
        app.registerActivityLifecycleCallbacks(this);
    }

    public boolean isInForeground() {
        return started > 0;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        started++;
        for (ActivityLifecycleListener listener : listeners) listener.onActivityStarted(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        for (ActivityLifecycleListener listener : listeners) listener.onActivityResumed(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        for (ActivityLifecycleListener listener : listeners) listener.onActivityPaused(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        started--;
        for (ActivityLifecycleListener listener : listeners) listener.onActivityStopped(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle state) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle state) {}

    @Override
    public void onActivityDestroyed(Activity activity) {}
}
