// Stand-in for an AppLovin SDK internal: an ad view, open until it is closed.
package com.applovin.impl.adview;

public class b_2 {

    public boolean closed;
}
