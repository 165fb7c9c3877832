// Stand-in for AppLovin MAX's MaxInterstitialAd: loads without network and shows the placeholder AdActivity.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.google.android.gms.ads.AdActivity;

/**
 * Events come in the SDK's order: onAdLoaded (or onAdLoadFailed), then on showAd onAdDisplayed
 * and, once the screen is closed, onAdHidden; showing an ad that is not ready gives
 * onAdDisplayFailed. Each event reaches the listener on the main thread.
 */
public class MaxInterstitialAd {

    /** When a test sets it, the next load fails with this error. */
    public static MaxError nextLoadError;

    private final String adUnitId;
    private final Activity activity;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private MaxAdViewAdListener listener;
    private MaxAd readyAd;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
        this.activity = activity;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final MaxError error;
        synchronized (MaxInterstitialAd.class) {
            error = nextLoadError;
            nextLoadError = null;
        }
        mainHandler.post(() -> {
            if (error != null) {
                listener.onAdLoadFailed(adUnitId, error);
            } else {
                readyAd = new MaxAd();
                listener.onAdLoaded(readyAd);
            }
        });
    }

    public boolean isReady() {
        return readyAd != null;
    }

    public void showAd() {
        final MaxAd ad = readyAd;
        readyAd = null;
        if (ad == null) {
            mainHandler.post(() -> listener.onAdDisplayFailed(new MaxAd(),
                    new MaxError(-24, "Attempting to show ad that is not ready")));
            return;
        }
        AdActivity.start(activity, () -> listener.onAdDisplayed(ad), () -> listener.onAdHidden(ad));
    }
}
