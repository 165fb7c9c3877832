// Stand-in for an AppLovin SDK internal: the callback that receives an ad view.
package com.applovin.impl;

public final class qb {

    private qb() {
    }

    public interface b_2 {
        void a(Object adView);
    }
}
