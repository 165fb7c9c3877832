/*
 * Keeps references to the main layout's views, including the nested app-bar binding, so code can
 * reach them without lookups. getRoot exposes the drawer at the top of the layout.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;

import core.AppBarMainBinding;

/**
 * Views of activity_main: the drawer root, the included app bar, the nav host container and the
 * navigation view.
 */
public final class ActivityMainBinding implements ViewBinding {

    public final DrawerLayout root;
    /**
     * Nested binding for the included app bar, which gives access to its toolbar, FAB and purchase
     * popup.
     */
    public final AppBarMainBinding appBarMain;
    public final FrameLayout container;
    /**
     * Held apart from root; the constructor fills each field from its own argument, and both may
     * be the same drawer.
     */
    public final DrawerLayout drawerLayout;
    public final NavigationView navView;

    public ActivityMainBinding(DrawerLayout root, AppBarMainBinding appBarMain, FrameLayout container,
                               DrawerLayout drawerLayout, NavigationView navView) {
        this.root = root;
        this.appBarMain = appBarMain;
        this.container = container;
        this.drawerLayout = drawerLayout;
        this.navView = navView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
