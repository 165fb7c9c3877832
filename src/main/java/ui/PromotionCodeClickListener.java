/*
 * Each click inflates a new dialog_promotion_code view and shows an AlertDialog around it. The OK
 * button's RestoreDialogClickListener gets that same view so it can read what was typed, while
 * Cancel has no listener of its own.
 */
package ui;

import android.app.AlertDialog;
import android.view.View;

import com.galvovia.newfreetv.PurchaseActivity;
import com.galvovia.newfreetv.R;

import app.ui.RestoreDialogClickListener;

/** Opens the promotion-code dialog; its OK button checks the code (RestoreDialogClickListener). */
public final class PromotionCodeClickListener implements View.OnClickListener {
    public final PurchaseActivity activity;

    public PromotionCodeClickListener(PurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // With a null parent, the layout params of the layout's root are not applied; the dialog
        // supplies the container instead.
        View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_promotion_code, null);
        new AlertDialog.Builder(activity)
                .setTitle(R.string.purchase_promotion_title)
                .setView(dialogView)
                .setPositiveButton(R.string.purchase_promotion_ok, new RestoreDialogClickListener(activity, dialogView))
                .setNegativeButton(R.string.purchase_promotion_cancel, null)
                .show();
    }
}
