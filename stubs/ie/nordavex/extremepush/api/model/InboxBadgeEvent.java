// Stand-in for the push SDK's inbox badge event (not served).
package ie.nordavex.extremepush.api.model;

import java.lang.ref.WeakReference;

public class InboxBadgeEvent {
    public final WeakReference listener;

    public InboxBadgeEvent(WeakReference listener) {
        this.listener = listener;
    }
}
