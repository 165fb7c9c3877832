/*
 * Reacts to a Google full-screen ad: on dismissal the activity shows its purchase popup with the
 * argument 60 and then calls checkFirstRun; the failure and shown callbacks add nothing.
 */
package app.ui;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.galvovia.newfreetv.MainActivity;

public final class InterstitialAdCallback extends FullScreenContentCallback {

    public final MainActivity activity;

    public InterstitialAdCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        String yearlyProductId = MainActivity.yearlyKey;
        activity.showPurchasePopup(60);
        activity.checkFirstRun();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        super.onAdFailedToShowFullScreenContent(error);
    }

    @Override
    public final void onAdShowedFullScreenContent() {

    }
}
