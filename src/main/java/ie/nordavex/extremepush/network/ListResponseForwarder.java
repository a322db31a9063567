package ie.nordavex.extremepush.network;

import java.util.List;

/**
 * send always appends to the tag store; was_resume and the callback play no part in it.
 */
class ListResponseForwarder implements LogSink {
	private final boolean resumed;
	private final ListCallback request;
	private final TagStore handler;

	public ListResponseForwarder(TagStore tagStore, ListCallback callback, boolean was_resume) {
		this.handler = tagStore;
		this.request = callback;
		this.resumed = was_resume;
	}

	@Override
	public void send(List list) {
		this.handler.appendTags(list);
	}
}
