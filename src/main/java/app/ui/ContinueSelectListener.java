/*
 * Marks the monthly plan as chosen on the purchase screen. It clears the activity's isReady flag,
 * which PlanSelectClickListener reads to pick monthlyProductId, and it restyles both plan cards so
 * the monthly one looks selected. It touches exactly the same views as FreeTrialSelectListener
 * with the colors swapped, so a view added to one listener must also be restyled in the other.
 */
package app.ui;

import android.graphics.Color;
import android.view.View;

import com.galvovia.newfreetv.PurchaseActivity;
import com.galvovia.newfreetv.R;

public final class ContinueSelectListener implements View.OnClickListener {
    public final PurchaseActivity activity;

    public ContinueSelectListener(PurchaseActivity purchaseActivity) {
        this.activity = purchaseActivity;
    }

    @Override
    public void onClick(View view) {
        PurchaseActivity purchaseActivity = this.activity;
        // False makes the next purchase click request monthlyProductId.
        purchaseActivity.isReady = false;
        purchaseActivity.annualLayout.setBackgroundResource(R.drawable.button_purchase_unselected);
        purchaseActivity.monthlyLayout.setBackgroundResource(R.drawable.button_purchase_selected);
        purchaseActivity.annualIntervalText.setTextColor(Color.parseColor("#808080"));
        purchaseActivity.annualKrwText.setTextColor(Color.parseColor("#808080"));
        purchaseActivity.annualPriceText.setTextColor(Color.parseColor("#808080"));
        // While the annual card is unselected, its canceled price, divided price and cancel line
        // use the darker #313131 instead of the #808080 gray used for its main texts.
        purchaseActivity.annualCanceledPriceText.setTextColor(Color.parseColor("#313131"));
        purchaseActivity.annualDividedPriceText.setTextColor(Color.parseColor("#313131"));
        purchaseActivity.annualCancelLineLayout.setBackgroundColor(Color.parseColor("#313131"));
        purchaseActivity.monthlyIntervalText.setTextColor(Color.parseColor("#FFFFFF"));
        purchaseActivity.monthlyKrwText.setTextColor(Color.parseColor("#FFFFFF"));
        purchaseActivity.monthlyPriceText.setTextColor(Color.parseColor("#FFFFFF"));
        // The button label reads "Continue" for the monthly plan.
        purchaseActivity.purchaseText.setText("계속");
    }
}
