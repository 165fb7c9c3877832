/*
 * Connects a NavigationView and a NavController in both directions: one callback hands a tapped
 * item to NavigationUI, and the other rewrites every menu item's checked state after navigation.
 * Each callback casts view to its own type without reading mode, so the value passed as view has
 * to match the callback that gets registered.
 */
package nav;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewParent;

import androidx.customview.widget.Openable;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.navigation.NavigationView;

import java.lang.ref.WeakReference;

/**
 * Drawer wiring. Mode 0 handles a tap on a drawer item: it navigates to the item's destination
 * and closes the drawer. Mode 1 follows the controller: on each destination change it checks the
 * drawer item of that destination (the view is held weakly; once it is gone the listener leaves).
 */
public final class NavItemSelectedListener implements NavigationView.OnNavigationItemSelectedListener,
        NavController.OnDestinationChangedListener {

    public final int mode;
    public final NavController navController;
    // Mode 0: the NavigationView; mode 1: a WeakReference to it.
    public final Object view;

    public NavItemSelectedListener(int mode, NavController navController, Object view) {
        this.mode = mode;
        this.navController = navController;
        this.view = view;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // NavigationUI decides whether the item maps to a destination; the drawer closes only when
        // it does, and the same result tells the view whether the tap was consumed.
        boolean handled = NavigationUI.onNavDestinationSelected(item, navController);
        if (handled) {
            // Only the direct parent is tried, so the drawer closes only when the NavigationView
            // sits straight inside an Openable layout.
            ViewParent parent = ((NavigationView) view).getParent();
            if (parent instanceof Openable) {
                ((Openable) parent).close();
            }
        }
        return handled;
    }

    @Override
    public void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        // This fails with ClassCastException unless view holds a WeakReference.
        NavigationView navigationView = (NavigationView) ((WeakReference) view).get();
        if (navigationView == null) {
            controller.removeOnDestinationChangedListener(this);
            return;
        }
        Menu menu = navigationView.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            boolean checked = false;
            // An item matches its destination or any graph that holds it.
            for (NavDestination d = destination; d != null && !checked; d = d.getParent()) {
                // Example: when the destination id is 5 inside a graph with id 2, a menu item with
                // id 2 is checked, because the walk up reaches the graph.
                checked = d.getId() == item.getItemId();
            }
            // Every item is set, so items that matched an earlier destination are unchecked.
            item.setChecked(checked);
        }
    }
}
