// Stand-in for AppLovin MAX's MaxAd: a loaded ad of one ad unit.
package com.applovin.mediation;

public class MaxAd {
}
