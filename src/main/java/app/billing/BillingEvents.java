/*
 * Factory for the zzgh log events recorded when a billing call fails.
 */
package app.billing;

import com.google.android.gms.internal.play_billing.zzgh;

/** Builds the log events of failed billing calls (billing.BillingEventFactory.createEvent). */
public final class BillingEvents {

    /**
     * reason: why the call failed; operation: 2 launch billing flow, 3 acknowledge, 7 product
     * details, 9 query purchases.
     */
    public static zzgh create(int reason, int operation, BillingResult result) {
        // Copies the result's code a and message b, so create(2, 9, SERVICE_DISCONNECTED) carries
        // -1 and its message.
        return new zzgh(reason, operation, result.a, result.b);
    }
}
