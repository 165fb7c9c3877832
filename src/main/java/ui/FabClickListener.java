/*
 * On a click, asks MainActivity to show its purchase popup, always passing 100. What that argument
 * means is up to showPurchasePopup.
 */
package ui;

import android.view.View;

import com.galvovia.newfreetv.MainActivity;

/**
 * The main screen's floating action button shows the purchase popup.
 */
public final class FabClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public FabClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showPurchasePopup(100);
    }
}
