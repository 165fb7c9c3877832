/*
 * A Runnable that sets a ValueAnimator's float range from an index and starts it, so the start can
 * be handed to anything that runs Runnables.
 */
package app.ui;

import android.animation.ValueAnimator;

public final class AnimatorStarter implements Runnable {

    public final int index;
    public final ValueAnimator animator;

    public AnimatorStarter(ValueAnimator animator, int i) {
        this.index = i;
        this.animator = animator;
    }

    @Override
    public final void run() {
        int current = this.index;
        ValueAnimator valueAnimator = this.animator;
        // Index 0 animates from 1 down to 0; any other index, such as 1 or -1, animates from 0 up
        // to 1. setFloatValues replaces the previous range before each start.
        switch (current) {
            case 0:
                valueAnimator.setFloatValues(new float[] { 1.0F, 0.0F });
                valueAnimator.start();
                break;
            default:
                valueAnimator.setFloatValues(new float[] { 0.0F, 1.0F });
                valueAnimator.start();
                break;
        }
    }
}
