/*
 * Reacts to a Remote Config fetch finishing by copying five config values into the activity's
 * purchase preferences. Only mode 0 does anything; every other mode ignores the callback.
 */
package core;

import android.util.Log;

import com.galvovia.newfreetv.MainActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Mode 0: once Remote Config has fetched, its values (or the XML defaults when nothing was
 * fetched) go to the "doPurchase" preferences that PurchaseActivity reads.
 */
public final class RemoteConfigFetchListener implements OnCompleteListener<Boolean> {

    public final MainActivity activity;
    public final int mode;

    public RemoteConfigFetchListener(MainActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onComplete(Task<Boolean> task) {
        if (mode != 0) {
            return;
        }
        // A failed fetch is only logged, and the copy below still runs, so the preferences get
        // whatever values the config holds at that moment.
        if (!task.isSuccessful()) {
            Log.w("RemoteConfig", "Fetch failed; the defaults stay in use.", task.getException());
        }
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        // The prices are narrowed from long to int by a plain cast. apply updates the in-memory
        // preferences at once and writes them to disk in the background.
        activity.purchasePrefs.edit()
                .putString("purchaseAble", config.getString("purchaseAble"))
                .putInt("yearlyPrice", (int) config.getLong("yearlyPrice"))
                .putInt("monthlyPrice", (int) config.getLong("monthlyPrice"))
                .putString("productPremium", config.getString("productPremium"))
                .putString("productMonthly", config.getString("productMonthly"))
                .apply();
    }
}
