/*
 * Called by BillingConnection.BroadcastManager, which always passes a non-null list.
 */
package app.billing;

import java.util.List;

/** Told the result of a purchase flow and the purchases it made (list may be null). */
public interface PurchaseUpdateListener {
    void onPurchasesUpdated(BillingResult result, List list);
}
