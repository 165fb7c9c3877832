// Stand-in for an AppLovin SDK internal: closes an ad view.
package com.applovin.impl;

import com.applovin.impl.adview.b_2;

public final class ur {

    private ur() {
    }

    public static void b(b_2 adView) {
        adView.closed = true;
    }
}
