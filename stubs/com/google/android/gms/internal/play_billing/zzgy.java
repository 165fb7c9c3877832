// Stand-in for the Play Billing library's purchase-list log event (built through zzgw).
package com.google.android.gms.internal.play_billing;

import java.util.List;

public final class zzgy {

    int eventCode;
    boolean first;
    boolean second;
    List items;

    public static zzgw zzz() {
        return new zzgw();
    }

    @Override
    public String toString() {
        return "purchaseEvent{code=" + eventCode + ", " + first + ", " + second + ", items=" + items + "}";
    }
}
