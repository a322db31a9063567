/*
 * Handles the reply to an inbox badge request. A non-empty badge that differs from the stored one
 * is saved in PreferenceStore, and the prebuilt InboxBadgeEvent is then posted on the MessageBus.
 * Empty content, an empty or unchanged badge, and request errors instead post an event whose
 * reference is empty. When the context has been collected, a success posts nothing.
 */
package ie.nordavex.extremepush.network;

import android.content.Context;
import android.text.TextUtils;

import ie.nordavex.extremepush.api.model.InboxBadgeEvent;
import ie.nordavex.extremepush.util.AppLogger;
import ie.nordavex.extremepush.util.MessageBus;
import ie.nordavex.extremepush.util.PreferenceStore;

import java.lang.ref.WeakReference;

class InboxBadgeResponseHandler implements ResponseListener {
	private static final String TAG = "i";

	private WeakReference contextRef;
	private InboxBadgeEvent inboxBadgeCallback;

	public InboxBadgeResponseHandler(Context context, WeakReference weakReference) {
		this.contextRef = new WeakReference(context);
		// Built once, so every changed badge posts this same event instance.
		this.inboxBadgeCallback = new InboxBadgeEvent(weakReference);
	}

	@Override
	public void onSuccess(int statusCode, String content) {
        Context context = (Context) this.contextRef.get();
        AppLogger.logDebug(TAG, "Caught response: " + content);
        if (context != null) {
            if (TextUtils.isEmpty(content)) {
                resetInboxBadge();
                return;
            }
            String badge = ResponseParser.parseBadge(content);
            // The stored value is turned into a string before the comparison, so a parsed "3"
            // against a stored 3 counts as unchanged and only the reset event is posted.
            String mInboxBadge = String.valueOf(PreferenceStore.getInboxBadge(context));
            if (TextUtils.isEmpty(badge) || TextUtils.equals(mInboxBadge, badge)) {
            	resetInboxBadge();
            	return;
            }
			// The badge is saved before the event is posted, so subscribers that read
			// PreferenceStore see the new value.
			PreferenceStore.setInboxBadge(badge, context);
            MessageBus.getInstance().post(this.inboxBadgeCallback);
        }
    }

	@Override
	public void onError(int statusCode, String content, Throwable throwable) {
        AppLogger.logDebug(TAG, "Failed to retrieve inboxBadge: ");
        resetInboxBadge();
    }

    /**
     * Posts a fresh event holding a null reference rather than the shared callback event.
     */
    private void resetInboxBadge() {
        MessageBus.getInstance().post(new InboxBadgeEvent(new WeakReference(null)));
    }
}
