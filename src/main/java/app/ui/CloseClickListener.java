/*
 * Click handler that finishes the given purchase activity, which closes the purchase screen.
 */
package app.ui;

import android.view.View;

import com.galvovia.newfreetv.PurchaseActivity;

public final class CloseClickListener implements View.OnClickListener {
    public final PurchaseActivity activity;

    public CloseClickListener(PurchaseActivity purchaseActivity) {
        this.activity = purchaseActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
