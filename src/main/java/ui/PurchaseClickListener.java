/*
 * Hides the popup it was built with by setting it GONE, then starts PurchaseActivity with an
 * explicit intent. Because the popup is hidden first, it is already gone if the user comes back
 * from the purchase screen.
 */
package ui;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.galvovia.newfreetv.MainActivity;
import com.galvovia.newfreetv.PurchaseActivity;

/**
 * The popup's purchase button hides the popup and opens the purchase screen.
 */
public final class PurchaseClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final FrameLayout popup;

    public PurchaseClickListener(MainActivity activity, FrameLayout popup) {
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.setVisibility(View.GONE);
        activity.startActivity(new Intent(activity, PurchaseActivity.class));
    }
}
