/*
 * Parses a fetched push reply into messages and routes each one the same way as
 * PushMessageBroadcaster: native in-app display, an in-app broadcast that is also queued in
 * ExtremePushCore, a foreground broadcast for immediate processing, or a system notification.
 * Unlike PushMessageBroadcaster, it also drives ConfigManager. The fetching flag is cleared on
 * both success and error, and an error also sets ConfigManager's state to 5 without processing any
 * messages.
 */
package ie.nordavex.extremepush.network;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import ie.nordavex.extremepush.ExtremePushCore;
import ie.nordavex.extremepush.api.model.PushMessage;
import ie.nordavex.extremepush.api.model.PushPayload;
import ie.nordavex.extremepush.util.AppLogger;
import ie.nordavex.extremepush.util.ConfigManager;
import ie.nordavex.extremepush.util.NotificationBuilder;
import ie.nordavex.extremepush.util.PreferenceStore;

import java.lang.ref.WeakReference;
import java.util.List;

final class PushMessageHandler extends LogResponseListener {

    private WeakReference contextRef;
    /**
     * Takes PushMessageBroadcaster's simple name, so log lines from both classes carry the same
     * tag.
     */
    private static final String TAG2 = PushMessageBroadcaster.class.getSimpleName();

    public PushMessageHandler(Context context, String collection_id, String payload) {
        super(collection_id, payload);
        this.contextRef = new WeakReference(context);
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        AppLogger.logDebug(TAG2, "Received message:" + content);
        // Cleared before parsing, so fetching ends even when the payload turns out null or the
        // context is gone.
        ConfigManager.getInstance().setFetching(false);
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
                    // An in-app message with an alert or a title is not broadcast here; it goes on
                    // to tracking and notification.
                    if (pushMessage.inApp != null && TextUtils.isEmpty(pushMessage.alert) && TextUtils.isEmpty(pushMessage.title)) {
                        Intent intent = new Intent("ie.nordavex.extremepush.action_message");
                        intent.putExtra("ie.nordavex.extremepush.GCMIntenService.extras_push_message", pushMessage.toString());
                        intent.putExtra("inapp_message_broadcast", true);
                        intent.setPackage(context.getPackageName());
                        // The intent is kept in queuedIntents as well as being broadcast now.
                        ExtremePushCore.queuedIntents.add(intent);
                        context.sendBroadcast(intent);
                        AppLogger.logDebug(TAG2, "Local broadcast sent: in-app intent with action_message");
                        continue;
                    }
                    // Every message that reaches this point counts as presented, even when the
                    // checks below drop it.
                    ExtremePushCore.instance.trackEvent("push", pushMessage, "present", null);
                    // For example, app in the foreground, foreground notifications off and
                    // immediate processing on sends the broadcast. The same case with immediate
                    // processing off shows nothing.
                    if (PreferenceStore.isAppInForeground(context) && !PreferenceStore.isForegroundNotificationEnabled(context)) {
                        if (PreferenceStore.isAppInForeground(context) && PreferenceStore.isImmediateProcessingEnabled(context)) {
                            Intent intent = new Intent("ie.nordavex.extremepush.action_message");
                            intent.putExtra("ie.nordavex.extremepush.GCMIntenService.extras_push_message", pushMessage.toString());
                            intent.putExtra("ie.nordavex.extremepush.extras_immediate_processing", true);
                            intent.setPackage(context.getPackageName());
                            context.sendBroadcast(intent);
                            AppLogger.logDebug(TAG2, "Local broadcast sent: notification intent with action_message");
                        }
                        continue;
                    }
                    // Background, or foreground with foreground notifications enabled: a system
                    // notification is built from the application context.
                    NotificationBuilder.showNotification(pushMessage, null, ((Context) this.contextRef.get()).getApplicationContext());
                    AppLogger.logDebug(TAG2, "Local broadcast not sent. Notification generated");
                }
            }
        }
    }

    @Override
    public void onError(int statusCode, String content, Throwable throwable) {
        ConfigManager.getInstance().setFetching(false);
        // Error content is not parsed, so no message is shown for a failed fetch.
        ConfigManager.getInstance().setState(5);
    }
}
