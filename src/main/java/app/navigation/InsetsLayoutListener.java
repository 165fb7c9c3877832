package app.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.ViewTreeObserver;

import com.google.android.material.navigation.NavigationView;

import insets.NavMenuPresenter;
import insets.WindowBoundsHelper;

/**
 * After each layout pass, recomputes which inset edges the navigation view paints, based on its
 * position on screen.
 */
public final class InsetsLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final NavigationView navigationView;

    public InsetsLayoutListener(NavigationView navigationView) {
        this.navigationView = navigationView;
    }

    @Override
    public final void onGlobalLayout() {
        NavigationView navigationView = this.navigationView;
        navigationView.getLocationOnScreen(navigationView.n);
        int[] location = navigationView.n;
        boolean topInsetScrim = true;
        NavMenuPresenter presenter;
        // A y of 0 means the view's top touches the screen top; the presenter refreshes only when
        // that flag changes.
        if (location[1] == 0) {
            presenter = navigationView.k;
            if (!presenter.atScreenTop) {
                presenter.atScreenTop = true;
                presenter.refresh();
            }
        } else {
            presenter = navigationView.k;
            if (presenter.atScreenTop) {
                presenter.atScreenTop = false;
                presenter.refresh();
            }
        }
        navigationView.setDrawTopInsetForeground(navigationView.k.atScreenTop && navigationView.q);
        int left = location[0];
        // The left edge is painted when x is 0 or the view lies fully off-screen to the left, e.g.
        // x = -300 with width 300.
        navigationView.setDrawLeftInsetForeground(left == 0 || navigationView.getWidth() + left == 0);
        Context context = navigationView.getContext();
        Activity activity;
        // Walks the ContextWrapper chain to the first Activity; a non-wrapper context ends the
        // walk with null, and then the bottom and right edges are left as they were.
        for (;;) {
            if (!(context instanceof ContextWrapper)) {
                activity = null;
                break;
            }
            if (context instanceof Activity) {
                activity = (Activity) context;
                break;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }

        if (activity != null) {
            Rect rect = WindowBoundsHelper.currentBounds(activity);
            // Example: with window height 2000 and view height 1800, the view is at the bottom
            // only when y is 200.
            boolean atBottom = rect.height() - navigationView.getHeight() == location[1];
            // A navigation bar color with alpha 0 counts as no bar.
            boolean navBarVisible = Color.alpha(activity.getWindow().getNavigationBarColor()) != 0;
            navigationView.setDrawBottomInsetForeground(atBottom && navBarVisible && navigationView.r);
            // The right edge is painted only when x equals the window width or the view's right
            // edge meets it.
            if (rect.width() != location[0] && rect.width() - navigationView.getWidth() != location[0]) {
                topInsetScrim = false;
            }
            navigationView.setDrawRightInsetForeground(topInsetScrim);
        }
    }

}
