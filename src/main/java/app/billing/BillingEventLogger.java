/*
 * One-method interface through which failed billing calls record a zzgh event.
 */
package app.billing;

import com.google.android.gms.internal.play_billing.zzgh;

/** The billing event logger as PurchaseLauncher names it: a BillingHelper. */
public interface BillingEventLogger {
    void logEvent(zzgh event);
}
