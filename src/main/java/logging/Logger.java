/*
 * Static logging helpers that write verbose and warning lines through android.util.Log under one
 * fixed tag.
 */
package logging;

import android.util.Log;

/** Log lines of the install-referrer client. */
public final class Logger {

    private static final String TAG = "InstallReferrerClient";

    public static void verbose(String message) {
        Log.v(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }
}
