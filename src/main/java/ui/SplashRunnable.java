/*
 * One Runnable class covers both steps of the ad setup, chosen by mode. Mode 0 calls
 * MobileAds.initialize and then passes a mode 1 instance to runOnUiThread. Mode 1 loads an
 * interstitial with the activity's adRequest and reports to a SplashAdCallback. Because of this
 * order, the load starts only after initialize has been called. If mode 0 itself runs on the main
 * thread, runOnUiThread runs the load at once instead of queuing it.
 */
package ui;

import com.galvovia.newfreetv.R;
import com.galvovia.newfreetv.SplashActivity;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ui.SplashAdCallback;

/**
 * Mode 0 runs on the splash's worker thread: it initialises the ads SDK and then hands the load to
 * the main thread (mode 1), which loads the interstitial with the activity's request.
 */
public final class SplashRunnable implements Runnable {

    public final SplashActivity activity;
    public final int mode;

    public SplashRunnable(SplashActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                MobileAds.initialize(activity);
                activity.runOnUiThread(new SplashRunnable(activity, 1));
                break;
            // Every mode other than 0 takes this branch.
            default:
                InterstitialAd.load(activity, activity.getString(R.string.admob_interstitial_unit_id),
                        activity.adRequest, new SplashAdCallback(activity));
                break;
        }
    }
}
