// Stand-in for the Play Billing library's log context: the client's package and library version.
package com.google.android.gms.internal.play_billing;

public final class zzhb {

    public final String packageName;
    public final String version;

    public zzhb(String packageName, String version) {
        this.packageName = packageName;
        this.version = version;
    }

    @Override
    public String toString() {
        return "client{" + packageName + ", " + version + "}";
    }
}
