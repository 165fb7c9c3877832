// Stand-in for the Play Billing library's log metadata; zzz() starts its builder.
package com.google.android.gms.internal.play_billing;

public final class zzhe {

    public static zzhd zzz() {
        return new zzhd();
    }
}
