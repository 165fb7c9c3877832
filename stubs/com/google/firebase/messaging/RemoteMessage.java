// Stand-in for Firebase Cloud Messaging's RemoteMessage: built from the message's extras; "gcm.notification.title"/"gcm.notification.body" make a notification.
package com.google.firebase.messaging;

import android.os.Bundle;

public final class RemoteMessage {

    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    /** The notification part, or null for a data-only message. */
    public Notification getNotification() {
        if (bundle.containsKey("gcm.notification.title") || bundle.containsKey("gcm.notification.body")) {
            return new Notification(bundle.getString("gcm.notification.title"),
                    bundle.getString("gcm.notification.body"));
        }
        return null;
    }

    /**
     * Only title and body; the real Notification also exposes fields such as icon, image URL and
     * click action.
     */
    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
