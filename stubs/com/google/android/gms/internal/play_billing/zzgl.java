// Stand-in for the Play Billing library's feature-support log event.
package com.google.android.gms.internal.play_billing;

public final class zzgl {

    @Override
    public String toString() {
        return "featureEvent{}";
    }
}
