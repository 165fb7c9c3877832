// Stand-in for SafeDK's Logger: writes the line to the log.
package com.safedk.android.utils;

import android.util.Log;

public final class Logger {

    private Logger() {
    }

    public static void d(String message) {
        Log.d("SafeDK", message);
    }
}
