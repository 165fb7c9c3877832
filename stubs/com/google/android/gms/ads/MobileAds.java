// Stand-in for Google Mobile Ads' MobileAds: initialising the SDK, which here needs no network.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {

    private static boolean initialized;

    private MobileAds() {
    }

    public static synchronized void initialize(Context context) {
        // Only records a flag in this stub, whereas Google Mobile Ads starts initialising the SDK
        // here.
        initialized = true;
    }

    public static synchronized boolean isInitialized() {
        return initialized;
    }
}
