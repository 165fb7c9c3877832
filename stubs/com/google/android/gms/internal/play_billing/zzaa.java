// Stand-in for the Play Billing library's precondition helper: a null reference fails with the given message.
package com.google.android.gms.internal.play_billing;

public final class zzaa {

    public static <T> T zzc(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}
