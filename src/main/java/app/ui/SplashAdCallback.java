/*
 * Handles the result of loading an interstitial ad on the splash screen. Both outcomes launch the
 * main activity, passing whether an ad loaded.
 */
package app.ui;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.galvovia.newfreetv.SplashActivity;

/* Called by the Google Mobile Ads SDK when the interstitial ad is loaded or fails to load. */
public final class SplashAdCallback extends InterstitialAdLoadCallback {
    public final SplashActivity activity;

    public SplashAdCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        this.activity.launchMainActivity(false);
    }

    /**
     * The shared MultiEncoder is created under its class lock, so two callbacks cannot create two
     * instances. The ad is stored in its delegate after the lock is released, and then the main
     * activity launches with true.
     */
    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        SplashActivity activity = this.activity;
        MultiEncoder encoder;
        synchronized (MultiEncoder.class) {
            if (MultiEncoder.instance == null) {
                MultiEncoder.instance = new MultiEncoder(0);
            }
            encoder = MultiEncoder.instance;
        }
        encoder.delegate = interstitialAd;
        activity.launchMainActivity(true);
    }
}
