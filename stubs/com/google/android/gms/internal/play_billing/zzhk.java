// Stand-in for the Play Billing library's builder of zzhl log records.
package com.google.android.gms.internal.play_billing;

public final class zzhk {

    private final zzhl record = new zzhl();

    public zzhk zzl(zzhb context) {
        record.context = context;
        return this;
    }

    public zzhk zzi(zzgh event) {
        record.event = event;
        return this;
    }

    public zzhk zzj(zzgl event) {
        record.event = event;
        return this;
    }

    public zzhk zzk(zzgy event) {
        record.event = event;
        return this;
    }

    public zzhk zzm(zzhd metadata) {
        record.metadata = metadata;
        return this;
    }

    public Object zzc() {
        return record;
    }
}
