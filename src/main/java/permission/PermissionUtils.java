/*
 * Static helper that asks ActivityCompat whether the notification permission calls for an
 * explanation before it is requested; the class can't be instantiated.
 */
package permission;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

public final class PermissionUtils {

    private PermissionUtils() {
    }

    /** Whether the notification permission prompt should first be explained to the user. */
    public static boolean shouldShowRationale(Activity activity) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity,
                "android.permission.POST_NOTIFICATIONS");
    }
}
