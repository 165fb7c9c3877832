/*
 * Callback with a raw List; BillingConnection fills it with Purchase objects.
 */
package app.billing;

import java.util.List;

/** Told the purchases a query found (also named billing.ListResponseListener). */
public interface PurchaseQueryListener {
    void onQueryPurchases(BillingResult billingResult, List purchases);
}
