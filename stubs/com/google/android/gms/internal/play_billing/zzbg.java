// Stand-in for the Play Billing library's string hash used to sample log events: a 64-bit FNV-1a hash of the UTF-8 bytes.
package com.google.android.gms.internal.play_billing;

import java.nio.charset.StandardCharsets;

public final class zzbg {

    private static final zzbg INSTANCE = new zzbg();

    public static zzbg zza() {
        return INSTANCE;
    }

    public zzbf zza(String value) {
        long hash = 0xcbf29ce484222325L;
        for (byte b : value.getBytes(StandardCharsets.UTF_8)) {
            hash ^= (b & 0xff);
            hash *= 0x100000001b3L;
        }
        return new zzbf(hash);
    }

    /** A computed hash. */
    public static final class zzbf {
        private final long value;

        zzbf(long value) {
            this.value = value;
        }

        public long zza() {
            return value;
        }
    }
}
