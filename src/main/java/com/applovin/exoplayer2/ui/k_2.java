/*
 * Turns each animation frame's value into an int angle for purchaseButton.setGradientAngle. target
 * must be a PurchaseActivity and the animator must produce Float values, or the casts throw. The
 * int cast truncates toward zero, so 44.7 becomes 44.
 */
package com.applovin.exoplayer2.ui;

import android.animation.ValueAnimator;

import com.galvovia.newfreetv.PurchaseActivity;

/** Mode 3: each frame of the purchase screen's button animation redraws the purchase button. */
public final class k_2 implements ValueAnimator.AnimatorUpdateListener {
    public final Object target;
    public final int mode;

    public k_2(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        ((PurchaseActivity) target).purchaseButton.setGradientAngle((int) (float) (Float) animation.getAnimatedValue());
    }
}
