// Stand-in for the push SDK's notification builder (not served): shows a push as a system
// notification that opens the app.
package ie.nordavex.extremepush.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import ie.nordavex.extremepush.api.model.PushMessage;

public final class NotificationBuilder {
    private static final String CHANNEL = "push";

    public static void showNotification(PushMessage message, Object extras, Context context) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL, "Messages", NotificationManager.IMPORTANCE_DEFAULT));
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        int icon = context.getApplicationInfo().icon;
        NotificationCompat.Builder notification = new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(icon != 0 ? icon : android.R.drawable.ic_dialog_info)
                .setContentTitle(message.title)
                .setContentText(message.alert)
                .setAutoCancel(true);
        if (launch != null) {
            notification.setContentIntent(PendingIntent.getActivity(context, 0, launch, PendingIntent.FLAG_IMMUTABLE));
        }
        manager.notify(message.id == null ? 0 : message.id.hashCode(), notification.build());
    }
}
