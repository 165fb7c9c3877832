/*
 * Marks the annual plan as chosen on the purchase screen. It sets the activity's isReady flag,
 * which PlanSelectClickListener reads to pick yearlyProductId, turns the annual card's texts white
 * and grays out the monthly card. It is the exact inverse of ContinueSelectListener, so the two
 * listeners must keep changing the same set of views.
 */
package app.ui;

import android.graphics.Color;
import android.view.View;

import com.galvovia.newfreetv.PurchaseActivity;
import com.galvovia.newfreetv.R;

public final class FreeTrialSelectListener implements View.OnClickListener {
    public final PurchaseActivity activity;

    public FreeTrialSelectListener(PurchaseActivity purchaseActivity) {
        this.activity = purchaseActivity;
    }

    @Override
    public void onClick(View view) {
        PurchaseActivity purchaseActivity = this.activity;
        purchaseActivity.isReady = true;
        purchaseActivity.annualLayout.setBackgroundResource(R.drawable.button_purchase_selected);
        purchaseActivity.monthlyLayout.setBackgroundResource(R.drawable.button_purchase_unselected);
        purchaseActivity.annualIntervalText.setTextColor(Color.parseColor("#FFFFFF"));
        purchaseActivity.annualKrwText.setTextColor(Color.parseColor("#FFFFFF"));
        purchaseActivity.annualPriceText.setTextColor(Color.parseColor("#FFFFFF"));
        // While the annual card is selected, its canceled price, divided price and cancel line use
        // the lighter gray #808080 instead of the #313131 used when it is unselected.
        purchaseActivity.annualCanceledPriceText.setTextColor(Color.parseColor("#808080"));
        purchaseActivity.annualDividedPriceText.setTextColor(Color.parseColor("#808080"));
        purchaseActivity.annualCancelLineLayout.setBackgroundColor(Color.parseColor("#808080"));
        purchaseActivity.monthlyIntervalText.setTextColor(Color.parseColor("#808080"));
        purchaseActivity.monthlyKrwText.setTextColor(Color.parseColor("#808080"));
        purchaseActivity.monthlyPriceText.setTextColor(Color.parseColor("#808080"));
        // The label reads "Start 7-day free trial", which ties the trial to the annual plan.
        purchaseActivity.purchaseText.setText("7일 무료체험 시작하기");
    }
}
