/*
 * Drives the restore path. startConnection reports to onResult, which on success queries
 * subscription purchases with this object as the listener. The query answers in onQueryPurchases,
 * which either shows a snackbar or records the restore in two preference stores. In mode 29, c
 * must be a PurchaseActivity and d_3 a BillingConnection, because both are cast without checks.
 */
package android.support.v4.media;

import android.content.Context;

import com.android.billingclient.api.Purchase;
import com.galvovia.newfreetv.PurchaseActivity;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;

import app.billing.BillingConnection;
import app.billing.BillingResult;
import app.billing.PurchaseQueryListener;
import app.billing.StateListener;
import billing.BillingRequestParams;

/**
 * One class, several roles chosen by b. Mode 0 (no-argument constructor): builder of one product of
 * a billing flow, c the ProductDetails and d_3 its offer token. Mode 29: restore from Play on the
 * purchase screen c through the billing connection d_3: once connected it queries the "subs"
 * purchases, and an owned one (not pending) sets the Play Store restore flags.
 */
public final class l_2 implements StateListener, PurchaseQueryListener {
    public final int b;
    public Object c;
    public Object d_3;

    public l_2() {
        this.b = 0;
    }

    public l_2(int mode, Object c, Object d_3) {
        this.b = mode;
        this.c = c;
        this.d_3 = d_3;
    }

    @Override
    public final void onResult(BillingResult billingResult) {
        // Response code 0 means the connection is up, so the query may start. Any other code, such
        // as 3 for billing unavailable, takes the snackbar branch and no query runs.
        if (billingResult.a == 0) {
            BillingRequestParams params = new BillingRequestParams(2);
            params.value = "subs";
            ((BillingConnection) d_3).queryPurchases(params.build(), this);
        } else {
            PurchaseActivity activity = (PurchaseActivity) c;
            Snackbar.make(activity.findViewById(android.R.id.content), "잠시 후 다시 시도해 주세요.", 0).show();
        }
    }

    /**
     * Called when the service disconnects; the restore screen needs no reaction.
     */
    @Override
    public final void onComplete() {
    }

    @Override
    public final void onQueryPurchases(BillingResult billingResult, List purchases) {
        PurchaseActivity activity = (PurchaseActivity) c;
        // An empty list leaves purchased false. A purchase whose JSON lacks purchaseState gets the
        // default 1, and 1 != 4, so it counts as owned.
        boolean purchased = false;
        for (Purchase purchase : (List<Purchase>) purchases) {
            // Pending purchases (purchaseState 4) are not paid yet and restore nothing.
            purchased |= purchase.c.optInt("purchaseState", 1) != 4;
        }
        // The response code is checked first, so a failed query shows the retry snackbar even if
        // the list happens to hold purchases.
        if (billingResult.a != 0) {
            Snackbar.make(activity.findViewById(android.R.id.content), "잠시 후 다시 시도해 주세요.", 0).show();
        } else if (!purchased) {
            Snackbar.make(activity.findViewById(android.R.id.content), "복원할 구매 내역이 없습니다.", 0).show();
        } else {
            // The flag goes into its own preferences file and into the activity's csPrefs, so code
            // reading either store sees the restore.
            activity.getSharedPreferences("playStoreRestore", Context.MODE_PRIVATE).edit().putBoolean("playStoreRestore", true).apply();
            activity.csPrefs.edit().putBoolean("playStoreRestore", true).apply();
            Snackbar.make(activity.findViewById(android.R.id.content), "앱을 다시 시작하면 혜택이 적용됩니다.", 0).show();
        }
    }
}
