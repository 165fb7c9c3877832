/*
 * Turns incoming Firebase Cloud Messaging pushes into system notifications, but only for messages
 * that carry a notification payload. It posts each one with high priority, auto-cancel, and a tap
 * action that opens MainActivity. On Android O and later it registers the channel returned by b_2
 * on every message before posting. Token refresh only defers to the superclass.
 */
package com.galvovia.newfreetv;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.android.gms.internal.ads.b_2;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public final void onNewToken(String token) {
        super.onNewToken(token);
    }

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        RemoteMessage.Notification notification = remoteMessage.getNotification();
        // Data-only messages return here without any notification being shown.
        if (notification == null) {
            // Data-only messages carry no notification to show
            return;
        }
        String title = notification.getTitle();
        String content = notification.getBody();

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26. Registering the same channel on every message does not
        // duplicate it, because re-creating an existing channel id only updates its name and
        // description.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = b_2.createChannel();
            b_2.enableVibration(channel);
            notificationManager.createNotificationChannel(channel);
        }

        // FLAG_IMMUTABLE sets the mutability that API 31 and later require. Request code 0 with
        // the same intent means every notification shares one PendingIntent.
        PendingIntent contentIntent = PendingIntent.getActivity(
                this, 0, new Intent(this, MainActivity.class),
                PendingIntent.FLAG_IMMUTABLE);

        // On O and later the channel id "FirebaseCloudMessaging" must match a registered channel,
        // or the system drops the notification.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(
                this, "FirebaseCloudMessaging")
                .setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setSmallIcon(R.drawable.ic_appicon)
                .setContentIntent(contentIntent);
        // A fixed id of 0 means each new message replaces the previous notification instead of
        // stacking beside it.
        int notificationId = 0;
        notificationManager.notify(notificationId, builder.build());
    }
}
