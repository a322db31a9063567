/*
 * Parses a fetched push reply into messages and routes each one. Messages whose inapp_native is
 * "1" go to ExtremePushCore's native in-app display. In-app messages with no alert and no title
 * are sent as a broadcast inside the app and are also added to ExtremePushCore.queuedIntents.
 * Every other message is tracked as presented and is then broadcast for immediate processing,
 * dropped, or shown as a notification, depending on foreground state and two preference flags.
 * Errors are left to the inherited LogResponseListener handling.
 */
package ie.nordavex.extremepush.network;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import ie.nordavex.extremepush.ExtremePushCore;
import ie.nordavex.extremepush.api.model.PushMessage;
import ie.nordavex.extremepush.api.model.PushPayload;
import ie.nordavex.extremepush.util.AppLogger;
import ie.nordavex.extremepush.util.NotificationBuilder;
import ie.nordavex.extremepush.util.PreferenceStore;

import java.lang.ref.WeakReference;
import java.util.List;

final class PushMessageBroadcaster extends LogResponseListener {

    private WeakReference contextRef;
    private static final String TAG3 = "q";

    public PushMessageBroadcaster(Context context, String collection_id, String payload) {
        super(collection_id, payload);
        this.contextRef = new WeakReference(context);
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        AppLogger.logDebug(TAG3, "Received message:" + content);
        // A null payload or a collected context ends handling with nothing shown.
        PushPayload payload = ResponseParser.parsePushResponse(content, this.contextRef);
        if (payload != null) {
            Context context = (Context) this.contextRef.get();
            if (context != null) {
                for (PushMessage pushMessage : (List<PushMessage>) payload.getMessages()) {
                    // The value is cast to String, so when present inapp_native must hold a
                    // string.
                    if (pushMessage.data.containsKey("inapp_native") && ((String) pushMessage.data.get("inapp_native")).equals("1")) {
                        ExtremePushCore.instance.showNativeInApp(pushMessage);
                        continue;
                    }
                    // Only messages with no alert and no title take the in-app broadcast path; one
                    // with either field set falls through to tracking and notification.
                    if (pushMessage.inApp != null && TextUtils.isEmpty(pushMessage.alert) && TextUtils.isEmpty(pushMessage.title)) {
                        Intent intent = new Intent("ie.nordavex.extremepush.action_message");
                        intent.putExtra("ie.nordavex.extremepush.GCMIntenService.extras_push_message", pushMessage.toString());
                        intent.putExtra("inapp_message_broadcast", true);
                        // Limiting the intent to the app's own package keeps the broadcast inside
                        // the app.
                        intent.setPackage(context.getPackageName());
                        ExtremePushCore.queuedIntents.add(intent);
                        context.sendBroadcast(intent);
                        AppLogger.logDebug(TAG3, "Local broadcast sent: in-app intent with action_message");
                        continue;
                    }
                    // Tracking comes before the foreground check, so a message counts as presented
                    // even when nothing is shown.
                    ExtremePushCore.instance.trackEvent("push", pushMessage, "present", null);
                    // In the foreground with foreground notifications off, the message is
                    // broadcast only if immediate processing is on. For example, foreground,
                    // notifications off and immediate processing off shows nothing at all.
                    if (PreferenceStore.isAppInForeground(context) && !PreferenceStore.isForegroundNotificationEnabled(context)) {
                        if (PreferenceStore.isAppInForeground(context) && PreferenceStore.isImmediateProcessingEnabled(context)) {
                            Intent intent = new Intent("ie.nordavex.extremepush.action_message");
                            intent.putExtra("ie.nordavex.extremepush.GCMIntenService.extras_push_message", pushMessage.toString());
                            intent.putExtra("ie.nordavex.extremepush.extras_immediate_processing", true);
                            intent.setPackage(context.getPackageName());
                            context.sendBroadcast(intent);
                            AppLogger.logDebug(TAG3, "Local broadcast sent: notification intent with action_message");
                        }
                        continue;
                    }
                    // Reached when the app is in the background or foreground notifications are
                    // enabled. It reads the context again from the weak reference.
                    NotificationBuilder.showNotification(pushMessage, null, ((Context) this.contextRef.get()).getApplicationContext());
                    AppLogger.logDebug(TAG3, "Local broadcast not sent. Notification generated");
                }
            }
        }
    }
}
