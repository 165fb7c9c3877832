package app.navigation;

import android.view.MenuItem;
import android.view.View;
import android.view.ViewParent;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.customview.widget.Openable;
import androidx.navigation.ActivityNavigator;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavOptions;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.navigation.NavigationView;
import com.galvovia.newfreetv.R;

import navselect.SelectionListener;

import nullcheck.NullChecks;

/**
 * Handles taps in the navigation view's menu by navigating with the listener's NavController.
 */
public final class NavMenuCallback implements MenuBuilder.Callback {

    public final NavigationView navigationView;

    public NavMenuCallback(NavigationView navigationView) {
        this.navigationView = navigationView;
    }

    @Override
    public final void b(MenuBuilder menu) {
    }

    @Override
    public final boolean a(MenuBuilder menu, MenuItem item) {
        // Without a listener on l the tap is reported as unhandled.
        ItemSelectedListener listener = this.navigationView.l;
        boolean result = false;
        if (listener == null) {
            return false;
        }
        SelectionListener selectionListener = (SelectionListener) listener;
        NavController navController = (NavController) selectionListener.navController;
        NavigationView navigationView = (NavigationView) selectionListener.navigationView;
                NullChecks.requireParam(navController, "$navController");
                NullChecks.requireParam(navigationView, "$navigationView");
                NullChecks.requireParam(item, "item");
                NavOptions.Builder navOptionsBuilder = new NavOptions.Builder();
                navOptionsBuilder.a = true;
                navOptionsBuilder.b = true;
                // Both a current destination and its parent graph are required and passed through
                // NullChecks.
                NavDestination destination = navController.g();
                NullChecks.requireValue(destination);
                NavGraph navGraph = destination.c;
                NullChecks.requireValue(navGraph);
                // Activity destinations use view-animation resources; all others use animator
                // resources with the same names.
                if (navGraph.p(item.getItemId(), true) instanceof ActivityNavigator.Destination) {
                    navOptionsBuilder.g = R.anim.nav_default_enter_anim;
                    navOptionsBuilder.h = R.anim.nav_default_exit_anim;
                    navOptionsBuilder.i = R.anim.nav_default_pop_enter_anim;
                    navOptionsBuilder.j = R.anim.nav_default_pop_exit_anim;
                } else {
                    navOptionsBuilder.g = R.animator.nav_default_enter_anim;
                    navOptionsBuilder.h = R.animator.nav_default_exit_anim;
                    navOptionsBuilder.i = R.animator.nav_default_pop_enter_anim;
                    navOptionsBuilder.j = R.animator.nav_default_pop_exit_anim;
                }
                // The extra pop options are set only when the item's order has none of the bits in
                // 196608 set.
                if ((item.getOrder() & 196608) == 0) {
                    int ignoredId = NavGraph.q;
                    navOptionsBuilder.c = NavGraph.Companion.a(navController.i()).j;
                    navOptionsBuilder.d = null;
                    navOptionsBuilder.e = false;
                    navOptionsBuilder.f = true;
                }
                NavOptions options = navOptionsBuilder.a();
                boolean navigated = true;
                // An IllegalArgumentException from navigate counts as unhandled, as does a current
                // destination afterwards that NavigationUI.b rejects for the item id.
                try {
                    navController.l(item.getItemId(), options);
                    NavDestination current = navController.g();
                    if (current == null || !NavigationUI.b(current, item.getItemId())) {
                        navigated = false;
                    }
        } catch (IllegalArgumentException e) {
            navigated = false;
        }
        boolean handled = navigated;
        if (handled) {
                    // Only after a handled tap: an Openable parent is closed; otherwise a bottom
                    // sheet behavior, if one is found, receives 5.
                    ViewParent parent = navigationView.getParent();
                    if (parent instanceof Openable) {
                        ((Openable) parent).close();
            } else {
                        BottomSheetBehavior behavior = NavigationUI.a(navigationView);
                        if (behavior != null) {
                            behavior.G(5);
                }
            }
        }
        if (handled) {
            result = true;
        }
        return result;
    }

}
