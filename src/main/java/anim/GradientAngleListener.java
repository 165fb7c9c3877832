/*
 * Animator update callback that turns the animator's current fraction into a gradient position on
 * the button.
 */
package anim;

import android.animation.ValueAnimator;

import com.galvovia.newfreetv.AnimatedGradientButton;

/** Mode 2: moves AnimatedGradientButton's light band across the button as the animator runs 0 to 1. */
public final class GradientAngleListener implements ValueAnimator.AnimatorUpdateListener {
    public final AnimatedGradientButton button;
    public final int mode;

    public GradientAngleListener(AnimatedGradientButton button, int mode) {
        this.button = button;
        this.mode = mode;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // Width is read on every frame, so a resize takes effect mid-animation. At fraction 0.5 on
        // a 200 px button the call is applyGradient(100, 200).
        float width = button.getWidth();
        button.applyGradient(width * (Float) animation.getAnimatedValue(), width);
    }
}
