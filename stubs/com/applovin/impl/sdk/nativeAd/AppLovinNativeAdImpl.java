// Stand-in for the AppLovin SDK's native ad: built from its spec.
package com.applovin.impl.sdk.nativeAd;

import com.applovin.impl.ql;

public class AppLovinNativeAdImpl {

    public final ql spec;

    public AppLovinNativeAdImpl(ql spec) {
        this.spec = spec;
    }

    public static AppLovinNativeAdImpl x(ql spec) {
        return new AppLovinNativeAdImpl(spec);
    }
}
