/*
 * Registers itself with the ActivityTracker singleton as soon as it is constructed. Each time an
 * activity starts or resumes, it asks the TagStore to load tags when built with was_resume true,
 * or impressions otherwise, and passes the stored callback along. Lists that arrive through send
 * are appended to the same TagStore.
 */
package ie.nordavex.extremepush.network;

import android.app.Activity;

import java.util.List;

class ForegroundSyncListener implements LogSink, ie.nordavex.extremepush.util.ActivityTracker.ActivityLifecycleListener {
	private final boolean resumed;
	private final ListCallback callback;
	private final TagStore tagStore;

	public ForegroundSyncListener(TagStore tagStore, ListCallback callback, boolean was_resume) {
		ie.nordavex.extremepush.util.ActivityTracker.getInstance().addListener(this);
		this.callback = callback;
		this.tagStore = tagStore;
		this.resumed = was_resume;
	}

	@Override
	public void onActivityStarted(Activity activity) {
		// Started and resumed run the same branch, so a tracker that reports both for one activity
		// triggers two loads.
		if (this.resumed) {
			this.tagStore.loadTags(this.callback);
		} else {
			this.tagStore.loadImpressions(this.callback);
		}
	}

	@Override
	public void onActivityResumed(Activity activity) {
		if (this.resumed) {
			this.tagStore.loadTags(this.callback);
		} else {
			this.tagStore.loadImpressions(this.callback);
		}
	}

	@Override
	public void onActivityPaused(Activity activity) {
	}

	@Override
	public void onActivityStopped(Activity activity) {
	}

	@Override
	public void send(List list) {
		this.tagStore.appendTags(list);
	}
}
