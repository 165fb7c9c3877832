/*
 * Interface fields are implicitly static and final, so each result is one shared instance. The two
 * not-supported results share code -2 and differ only in their message.
 */
package billing;

import app.billing.BillingResult;

/** Results of failed product-detail and acknowledge calls; app.billing.BillingResults has them too. */
public interface BillingErrors {
    BillingResult CLIENT_NOT_READY = new BillingResult(-1, "Billing client is not ready.");
    BillingResult PRODUCT_DETAILS_NOT_SUPPORTED = new BillingResult(-2, "Querying product details is not supported.");
    BillingResult INVALID_PURCHASE_TOKEN = new BillingResult(5, "Invalid purchase token.");
    BillingResult ACKNOWLEDGE_NOT_SUPPORTED = new BillingResult(-2, "Acknowledging purchases is not supported.");
}
