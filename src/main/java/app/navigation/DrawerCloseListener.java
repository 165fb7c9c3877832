/*
 * When an animation ends, closes a drawer immediately and resets its scrim color.
 */
package app.navigation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

public final class DrawerCloseListener extends AnimatorListenerAdapter {

    public final Object drawer;
    public final Object contentView;

    public DrawerCloseListener(DrawerLayout navigationView, View homeButton) {
        this.drawer = navigationView;
        this.contentView = homeButton;
    }

    /**
     * Passing false to closeDrawer shuts the drawer at once, with no second slide. The scrim is
     * then set to 0x99000000, the same ARGB value whose alpha ScrimColors reads.
     */
    @Override
    public final void onAnimationEnd(Animator animator) {
        DrawerLayout drawer = (DrawerLayout) this.drawer;
        drawer.closeDrawer((View) this.contentView, false);
        drawer.setScrimColor(0x99000000);
    }

}
