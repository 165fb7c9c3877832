/*
 * Handles the purchase button. If the activity does not allow purchases, it shows the activity's
 * purchaseAbleValue text and stops. Otherwise it requests product details for the plan chosen by
 * the selection listeners.
 */
package app.ui;

import android.view.View;

import com.galvovia.newfreetv.PurchaseActivity;
import com.google.android.material.snackbar.Snackbar;

public final class PlanSelectClickListener implements View.OnClickListener {
    public final PurchaseActivity activity;

    public PlanSelectClickListener(PurchaseActivity purchaseActivity) {
        this.activity = purchaseActivity;
    }

    @Override
    public void onClick(View view) {
        PurchaseActivity purchaseActivity = this.activity;
        if (!purchaseActivity.purchaseAllowed) {
            Snackbar.make(purchaseActivity.findViewById(android.R.id.content), purchaseActivity.purchaseAbleValue, 0).show();
            return;
        }
        // isReady is true after FreeTrialSelectListener runs, giving the yearly product, and false
        // after ContinueSelectListener runs, giving the monthly one.
        if (purchaseActivity.isReady) {
            purchaseActivity.queryProductDetails(PurchaseActivity.yearlyProductId);
        } else {
            purchaseActivity.queryProductDetails(PurchaseActivity.monthlyProductId);
        }
    }
}
