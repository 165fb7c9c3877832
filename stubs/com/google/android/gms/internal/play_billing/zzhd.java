// Stand-in for the Play Billing library's log metadata builder.
package com.google.android.gms.internal.play_billing;

public final class zzhd {

    boolean flag;

    public zzhd zzi(boolean flag) {
        this.flag = flag;
        return this;
    }

    @Override
    public String toString() {
        return "metadata{" + flag + "}";
    }
}
