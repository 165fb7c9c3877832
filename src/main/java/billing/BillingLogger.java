package billing;

/** PurchaseActivity's name for the billing logger, app.billing.BillingHelper. */
public interface BillingLogger {
}
