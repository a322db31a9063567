/*
 * Turns the inbox reply into HTML through ResponseParser and posts it on the MessageBus as an
 * InboxEvent. Empty content, empty parsed HTML and request errors all post an InboxEvent holding
 * null, so subscribers get one event per reply. The exception is a success that arrives after the
 * context has been collected, which posts nothing.
 */
package ie.nordavex.extremepush.network;

import android.content.Context;
import android.text.TextUtils;

import ie.nordavex.extremepush.api.model.InboxEvent;
import ie.nordavex.extremepush.util.AppLogger;
import ie.nordavex.extremepush.util.MessageBus;

import java.lang.ref.WeakReference;

class InboxResponseHandler implements ResponseListener{
	private WeakReference contextRef;

	public InboxResponseHandler(Context context) {
		// Held weakly, so a reply that arrives after the context is gone ends in onSuccess without
		// posting.
		this.contextRef = new WeakReference(context);
	}

	private void publishEmptyInbox(){
        MessageBus.getInstance().post(new InboxEvent(null));
    }

	@Override
	public void onSuccess(int statusCode, String content) {
        Context context = (Context) this.contextRef.get();
        AppLogger.logDebug("InboxResponseHandler", "Caught response: " + content);
        if (context != null) {
            // Empty content posts an empty inbox, as the error path does.
            if (TextUtils.isEmpty(content)) {
                publishEmptyInbox();
                return;
            }
            // Parsing needs the live context, which is why the null check comes first.
            String html = ResponseParser.parseHtml(content, context);
            if(!TextUtils.isEmpty(html)) {
                MessageBus.getInstance().post(new InboxEvent(html));
            }else{
                publishEmptyInbox();
            }
        }
    }

	@Override
	public void onError(int statusCode, String content, Throwable throwable) {
        AppLogger.logDebug("InboxResponseHandler", "Failed to retrieve inbox: ");
        publishEmptyInbox();
    }
}
