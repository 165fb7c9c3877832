// Stand-in for the Play Billing library's builder of zzgy log events.
package com.google.android.gms.internal.play_billing;

import java.util.List;

public final class zzgw {

    private final zzgy event = new zzgy();

    public zzgw zzn(int eventCode) {
        event.eventCode = eventCode;
        return this;
    }

    public zzgw zzm(boolean value) {
        event.first = value;
        return this;
    }

    public zzgw zzl(boolean value) {
        event.second = value;
        return this;
    }

    public zzgw zzi(List items) {
        event.items = items;
        return this;
    }

    public Object zzc() {
        return event;
    }
}
