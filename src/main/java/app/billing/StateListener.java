/*
 * Callback pair: one receives a billing result, the other signals completion.
 */
package app.billing;

public interface StateListener {
    void onResult(final BillingResult billingResult);

    void onComplete();
}
