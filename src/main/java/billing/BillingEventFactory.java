/*
 * A static method that passes reason, operation and result unchanged to BillingEvents.create and
 * returns what it builds.
 */
package billing;

import com.google.android.gms.internal.play_billing.zzgh;

import app.billing.BillingEvents;
import app.billing.BillingResult;

/** PurchaseActivity's name for app.billing.BillingEvents. */
public interface BillingEventFactory {
    static zzgh createEvent(int reason, int operation, BillingResult result) {
        return BillingEvents.create(reason, operation, result);
    }
}
