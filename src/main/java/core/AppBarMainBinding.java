/*
 * Holds the views of the app bar layout in final fields, each set once by the constructor. getRoot
 * hands back the coordinator layout, so callers can attach the whole layout through it.
 */
package core;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Views of the app_bar_main include: toolbar, FAB and the purchase popup with its two buttons.
 */
public final class AppBarMainBinding implements ViewBinding {

    public final CoordinatorLayout root;
    /**
     * The close control of the purchase popup is a plain TextView, not a button.
     */
    public final TextView buttonPurchasepopupClose;
    public final AppCompatButton buttonPurchasepopupPurchase;
    public final FloatingActionButton fab;
    /**
     * The popup container itself; its two controls are held in the fields above.
     */
    public final FrameLayout purchasePopup;
    public final Toolbar toolbar;

    /**
     * Takes views that have already been found; it does no lookup and no null check, so callers
     * must pass the inflated layout's own views.
     */
    public AppBarMainBinding(CoordinatorLayout root, TextView buttonPurchasepopupClose,
                             AppCompatButton buttonPurchasepopupPurchase, FloatingActionButton fab,
                             FrameLayout purchasePopup, Toolbar toolbar) {
        this.root = root;
        this.buttonPurchasepopupClose = buttonPurchasepopupClose;
        this.buttonPurchasepopupPurchase = buttonPurchasepopupPurchase;
        this.fab = fab;
        this.purchasePopup = purchasePopup;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        // Returns the coordinator layout, the top of the inflated hierarchy.
        return root;
    }
}
