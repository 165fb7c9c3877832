/*
 * Reschedules the ended ValueAnimator through AnimatorStarter one second later, alternating mode 0
 * and mode 1 from one end to the next.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Handler;

public final class BlinkAnimatorListener extends AnimatorListenerAdapter {
    /**
     * Toggled on each end, so the delayed starts use modes 0, 1, 0, 1 in turn.
     */
    public boolean forward = true;

    @Override
    public final void onAnimationEnd(Animator animation) {

        ValueAnimator anim = (ValueAnimator) animation;
        if (forward) {
            new Handler().postDelayed(new AnimatorStarter(anim, 0), 1000L);
            forward = false;
        } else {
            forward = true;
            new Handler().postDelayed(new AnimatorStarter(anim, 1), 1000L);
        }
    }
}
