/*
 * Once the ad SDK reports it is ready, creates an interstitial ad on the activity, makes the
 * activity its listener and starts the first load.
 */
package app.ui;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.galvovia.newfreetv.MainActivity;

public final class AdSdkInitListener implements AppLovinSdk.SdkInitializationListener {

    public final MainActivity activity;

    public AdSdkInitListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
        // The ad is kept on the activity, replacing any earlier one, so other code reaches it
        // there.
        MaxInterstitialAd iA = activity.maxInterstitialAd = new MaxInterstitialAd("YOUR_AD_UNIT_ID", activity);
        iA.setListener(activity);
        MaxInterstitialAd maxIAd = activity.maxInterstitialAd;
        if (maxIAd != null)
            maxIAd.loadAd();
    }
}
