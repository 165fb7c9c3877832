/*
 * Receives billing results for the purchase screen and hands purchases to the activity's
 * acknowledgePurchase. Query results pass on only purchased items that are not yet acknowledged,
 * while update results pass on every purchase; both do nothing unless the result code is 0.
 */
package app.ui;

import com.android.billingclient.api.Purchase;
import com.galvovia.newfreetv.PurchaseActivity;

import java.util.List;

import app.billing.PurchaseQueryListener;
import app.billing.PurchaseUpdateListener;

public final class PurchaseListener implements PurchaseUpdateListener, PurchaseQueryListener {

    public final PurchaseActivity activity;

    public PurchaseListener(PurchaseActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onQueryPurchases(app.billing.BillingResult billingResult, List purchases) {
        String yearlyProductId = PurchaseActivity.yearlyProductId;
        if (billingResult.a == 0) {
            for (Purchase purchase : (List<Purchase>) purchases) {
                // Only purchased (not pending) purchases that are not yet acknowledged.
                if ((purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2) == 1) {
                    // A missing "acknowledged" flag counts as true, so such a purchase is skipped.
                    if (!purchase.c.optBoolean("acknowledged", true)) {
                        activity.acknowledgePurchase(purchase);
                    }
                }
            }
        }
    }

    @Override
    public final void onPurchasesUpdated(app.billing.BillingResult result, List list) {
        String yearlyProductId = PurchaseActivity.yearlyProductId;
        // Each purchase in the update is passed on without looking at its state or acknowledged
        // flag; a null list is ignored.
        if ((result.a == 0) && (list != null)) {
            for (Purchase purchase : (List<Purchase>) list) {
                activity.acknowledgePurchase(purchase);
            }
        }
    }
}
