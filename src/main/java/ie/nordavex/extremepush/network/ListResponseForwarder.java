/*
 * Passes each list given to send straight to TagStore.appendTags, without registering for activity
 * events.
 */
package ie.nordavex.extremepush.network;

import java.util.List;

class ListResponseForwarder implements LogSink {
	private final boolean resumed;
	private final ListCallback callback;
	private final TagStore tagStore;

	public ListResponseForwarder(TagStore tagStore, ListCallback callback, boolean was_resume) {
		this.tagStore = tagStore;
		this.callback = callback;
		this.resumed = was_resume;
	}

	@Override
	public void send(List list) {
		this.tagStore.appendTags(list);
	}
}
