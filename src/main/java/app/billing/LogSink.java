/*
 * Writes each logger record to logcat under the BillingLogger tag.
 */
package app.billing;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.internal.play_billing.zzhl;

import java.nio.charset.StandardCharsets;

/** Where the billing logger's records go: the device log. */
public final class LogSink {
    public final Context context;

    public LogSink(Context context) {
        this.context = context;
    }

    public final void write(zzhl record) {
        // The record's bytes are decoded as UTF-8, so bytes that are not text show as replacement
        // characters.
        Log.d("BillingLogger", new String(record.zzd(), StandardCharsets.UTF_8));
    }
}
