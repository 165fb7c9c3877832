/*
 * Toggles the activity's infoDetailLayout. VISIBLE becomes GONE, and GONE or INVISIBLE become
 * VISIBLE, so the detail takes up no space while it is hidden.
 */
package ui;

import android.view.View;

import com.galvovia.newfreetv.PurchaseActivity;

/** Shows or hides the subscription information under the info row. */
public final class InfoClickListener implements View.OnClickListener {
    public final PurchaseActivity activity;

    public InfoClickListener(PurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        View detail = activity.infoDetailLayout;
        detail.setVisibility(detail.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
