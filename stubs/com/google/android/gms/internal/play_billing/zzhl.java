// Stand-in for the Play Billing library's log record: context plus one event; zzd() serializes it.
package com.google.android.gms.internal.play_billing;

import java.nio.charset.StandardCharsets;

public final class zzhl {

    zzhb context;
    Object event;
    zzhd metadata;

    public static zzhk zzz() {
        return new zzhk();
    }

    /** The record's bytes (UTF-8 text). */
    public byte[] zzd() {
        return toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public String toString() {
        return "log{" + context + ", " + event + (metadata == null ? "" : ", " + metadata) + "}";
    }
}
