/*
 * Connects activity lifecycle events and event batches to a TagStore. Each time an activity starts
 * or resumes, data is reloaded from the store into the callback, and any batch passed to send is
 * appended to the store's tags.
 */
package ie.nordavex.extremepush.network;

import android.app.Activity;

import ie.nordavex.extremepush.util.ActivityTracker;

import java.util.List;

class ActivityListenerAdapter implements LogSink, ActivityTracker.ActivityLifecycleListener {
	private final ListCallback callback;
	private final TagStore tagStore;
	private final boolean resumeMode;

	public ActivityListenerAdapter(TagStore store, ListCallback callback, boolean resumeMode) {
		ActivityTracker.getInstance().addListener(this);
		this.tagStore = store;
		this.callback = callback;
		this.resumeMode = resumeMode;
	}

	@Override
	public void send(List events) {
		this.tagStore.appendTags(events);
	}

	@Override
	public void onActivityStarted(Activity activity) {
		// resumeMode chooses what is reloaded: tags when true, impressions otherwise. Start and
		// resume behave the same, and pause and stop do nothing.
		if (this.resumeMode) {
			this.tagStore.loadTags(this.callback);
		} else {
			this.tagStore.loadImpressions(this.callback);
		}
	}

	@Override
	public void onActivityResumed(Activity activity) {
		if (this.resumeMode) {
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
	
}
