// Stand-in for Firebase In-App Messaging's InAppMessageStreamManager: its stream handlers, which log what passes.
package com.google.firebase.inappmessaging.internal;

import android.util.Log;

public final class InAppMessageStreamManager {

    private static final String TAG = "FIAM.Headless";

    private InAppMessageStreamManager() {
    }

    public static void g(Object event) {
        Log.d(TAG, "Event triggered: " + event);
    }

    public static void r(Object event) {
        Log.d(TAG, "Campaign event: " + event);
    }

    public static void i(String event) {
        Log.d(TAG, "Event: " + event);
    }

    public static void z(Boolean enabled) {
        Log.d(TAG, "Data collection enabled: " + enabled);
    }

    public static void j(Throwable error) {
        Log.w(TAG, "Impressions store read failed", error);
    }

    public static void p(Throwable error) {
        Log.w(TAG, "Cache read failed", error);
    }

    public static void v(Throwable error) {
        Log.w(TAG, "Cache write failed", error);
    }

    public static void x(Throwable error) {
        Log.w(TAG, "Service fetch failed", error);
    }

    public static void y(Throwable error) {
        Log.w(TAG, "Rate limit check failed", error);
    }
}
