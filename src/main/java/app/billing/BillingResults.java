/*
 * Shared constant results reused instead of building new objects each time. BillingConnection
 * returns these constants directly, and fromResponseCode builds a result for any other code.
 */
package app.billing;

/**
 * The results the billing client reports itself (billing.BillingErrors holds the rest of them).
 * Codes: 0 OK, 3 billing unavailable, 6 error, -1 service disconnected, -2 feature not supported,
 * -3 service timeout.
 */
public final class BillingResults implements billing.BillingErrors {
    /**
     * OK carries an empty debug message.
     */
    public static final BillingResult OK = new BillingResult(0, "");
    public static final BillingResult ERROR_UNKNOWN = new BillingResult(6, "An internal error occurred.");
    public static final BillingResult SERVICE_DISCONNECTED = new BillingResult(-1, "Service connection is disconnected.");
    public static final BillingResult BILLING_UNAVAILABLE = new BillingResult(3, "Billing service unavailable on device.");
    public static final BillingResult TIMEOUT = new BillingResult(-3, "Timeout communicating with service.");
    /**
     * All -2 results share one code and differ only in the message, so a caller needing the exact
     * reason must read b.
     */
    public static final BillingResult SUBSCRIPTIONS_UNSUPPORTED = new BillingResult(-2, "Client does not support subscriptions.");
    public static final BillingResult EXTRA_PARAMS_UNSUPPORTED = new BillingResult(-2, "Client does not support extra params.");
    public static final BillingResult MULTI_ITEM_UNSUPPORTED = new BillingResult(-2, "Client does not support multi-item purchases.");
    public static final BillingResult PRODUCT_DETAILS_UNSUPPORTED = new BillingResult(-2, "Client does not support ProductDetails.");
    public static final BillingResult OFFER_ID_TOKEN_UNSUPPORTED = new BillingResult(-2, "Client does not support offer_id_token.");

    /**
     * Always allocates a new result, even for a code that matches a constant, so identity checks
     * against the constants fail for its results.
     */
    public static BillingResult fromResponseCode(int responseCode, String debugMessage) {
        return new BillingResult(responseCode, debugMessage);
    }
}
