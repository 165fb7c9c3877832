/*
 * Static helpers for the push channel: createChannel makes it with high importance, and
 * enableVibration switches vibration on. Vibration has to be set before the channel is registered
 * with NotificationManager, because the system ignores later changes the app makes.
 */
package com.google.android.gms.internal.ads;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * The "FirebaseCloudMessaging" notification channel that push notifications are posted on
 * (API 26 and later).
 */
public final class b_2 {

    public static NotificationChannel createChannel() {
        return new NotificationChannel("FirebaseCloudMessaging", "FirebaseCloudMessaging",
                NotificationManager.IMPORTANCE_HIGH);
    }

    public static void enableVibration(NotificationChannel channel) {
        channel.enableVibration(true);
    }
}
