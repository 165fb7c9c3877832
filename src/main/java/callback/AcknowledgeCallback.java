/*
 * Handles one acknowledge result. When result.a is 0, it runs an i built from the purchase and the
 * activity on the UI thread; otherwise it only logs a warning that includes the result's string
 * form.
 */
package callback;

import android.support.v4.media.i;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.galvovia.newfreetv.PurchaseActivity;

import app.billing.BillingResult;

/**
 * Told the result of acknowledging a purchase (also named status.StatusCallback). Mode 9: on
 * success PurchaseActivity thanks the buyer and stores the premium flags (android.support.v4.media.i
 * mode 8) on the UI thread.
 */
public final class AcknowledgeCallback {
    public final int mode;
    public final Object target;
    public final Object argument;

    public AcknowledgeCallback(int mode, Object target, Object argument) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }

    public final void onResult(BillingResult result) {
        // target must be a PurchaseActivity and argument a Purchase, or the casts throw; get(0)
        // takes the first element that a() returns and throws if there is none.
        if (result.a == 0) {
            PurchaseActivity activity = (PurchaseActivity) target;
            activity.runOnUiThread(new i(((Purchase) argument).a().get(0), activity, 8));
        } else {
            Log.w("PurchaseActivity", "Acknowledge failed. " + result);
        }
    }
}
