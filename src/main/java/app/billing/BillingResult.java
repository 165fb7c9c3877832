/*
 * Immutable value passed to every billing listener; callers compare a with 0 to tell success from
 * failure.
 */
package app.billing;

/**
 * The outcome of a billing call (also named j.h, billing.BillingResult, BillingResponse and
 * BillingStatus by its users): a is the response code (0 OK), b the debug message.
 */
public final class BillingResult {
    public final int a;
    public final String b;

    public BillingResult(int responseCode, String debugMessage) {
        this.a = responseCode;
        this.b = debugMessage;
    }

    @Override
    public String toString() {
        // Meant for logs, for example "Response Code: 3, Debug Message: Billing service
        // unavailable on device."
        return "Response Code: " + a + ", Debug Message: " + b;
    }
}
