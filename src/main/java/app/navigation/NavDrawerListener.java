package app.navigation;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import drawerback.BindingCallback;
import drawerback.CallbackBinding;

import java.util.Objects;

/**
 * Reacts only to events from its own navigation view; other drawer children are ignored.
 */
public final class NavDrawerListener extends DrawerLayout.SimpleDrawerListener {

    public final NavigationView navigationView;

    public NavDrawerListener(NavigationView navigationView) {
        this.navigationView = navigationView;
    }

    @Override
    public final void c(View drawerView) {
        NavigationView navigationView = this.navigationView;
        if (drawerView == navigationView) {
            CallbackBinding autoCompleteTextViewDropDown = navigationView.x;
            // Throws NullPointerException when x is null, before anything is posted.
            Objects.requireNonNull(autoCompleteTextViewDropDown);
            drawerView.post(new androidx.constraintlayout.helper.widget.a_2(autoCompleteTextViewDropDown, 10));
        }
    }

    @Override
    public final void d(View drawerView) {
        NavigationView navigationView = this.navigationView;
        if (drawerView == navigationView) {
            CallbackBinding autoCompleteTextViewDropDown = navigationView.x;
            BindingCallback callback = autoCompleteTextViewDropDown.callback;
            // When no callback is set, nothing is released.
            if (callback != null) {
                callback.release(autoCompleteTextViewDropDown.target);
            }
            // s is zeroed before h runs, and h gets the current size only when t is set and s was
            // nonzero.
            if (navigationView.t && navigationView.s != 0) {
                navigationView.s = 0;
                navigationView.h(navigationView.getWidth(), navigationView.getHeight());
            }
        }
    }

}
