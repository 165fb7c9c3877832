// Stand-in for Firebase In-App Messaging's DisplayCallbacksImpl: its error handlers, which log the failure.
package com.google.firebase.inappmessaging.internal;

import android.util.Log;

public final class DisplayCallbacksImpl {

    private static final String TAG = "FIAM.Display";

    private DisplayCallbacksImpl() {
    }

    public static void b(Throwable error) {
        Log.e(TAG, "Impression store write failure", error);
    }

    public static void d(Throwable error) {
        Log.e(TAG, "Click store write failure", error);
    }
}
