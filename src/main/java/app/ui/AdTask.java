/*
 * Runnable that acts on the activity's shared interstitial ad: mode 0 shows it once if it is
 * loaded, and any other mode asks it to load.
 */
package app.ui;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.galvovia.newfreetv.MainActivity;

public final class AdTask implements Runnable {

    public final int mode;
    public final MainActivity activity;

    public AdTask(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // Shown only while adShowCount is 0; the increment makes later mode-0 runs
                // do nothing, and this task never resets it.
                if (activity.maxInterstitialAd != null && activity.maxInterstitialAd.isReady() && activity.adShowCount == 0) {
                    activity.maxInterstitialAd.showAd();
                    ++activity.adShowCount;
                }
                break;

            // Every mode other than 0 lands here and only requests a load; it does nothing while
            // the activity's ad is still null.
            default:
                MaxInterstitialAd iA = activity.maxInterstitialAd;
                if (iA != null) {
                    iA.loadAd();
                }
                break;
        }
    }
}
