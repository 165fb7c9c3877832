/*
 * Draws a rounded rectangle filled with a diagonal three-stop yellow gradient. The constructor
 * starts a one-shot, two-second ValueAnimator from 0 to 1 that passes its updates to a
 * GradientAngleListener built with this view. applyGradient swaps a new shader into the shared
 * paint and requests a redraw. onSizeChanged rebuilds the outline path from the current size, and
 * onDraw fills that path with the paint. The path stays empty until the first layout, so nothing
 * is drawn before then.
 */
package com.galvovia.newfreetv;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import anim.GradientAngleListener;

import app.ui.BlinkAnimatorListener;

public class AnimatedGradientButton extends View {
    /**
     * Shared between applyGradient, which replaces its shader, and onDraw, which fills the path
     * with it.
     */
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF bounds = new RectF();
    public final Path path = new Path();
    /**
     * Corner radius in pixels, used for both the x and y radius of every corner.
     */
    public final float cornerRadius = 90f;

    public AnimatedGradientButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);

        // The animator starts inside the constructor, before measurement, so any gradient applied
        // at this point reads a height of 0.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(2000);
        animator.addUpdateListener(new GradientAngleListener(this, 2));
        animator.addListener(new BlinkAnimatorListener());
        animator.start();
    }

    public void setGradientAngle(int angle) {
        invalidate();
    }

    // Diagonal gradient band of the given width, centred horizontally on centerX
    public final void applyGradient(float centerX, float width) {
        // Example: centerX 100 and width 60 give a gradient line from (70, 0) to (130, height), so
        // the band slants from top-left to bottom-right. CLAMP repeats the edge colour beyond it,
        // and the stops at 0.2 and 0.8 keep the outer colour solid near both ends.
        float halfWidth = width / 2f;
        float height = getHeight();

        LinearGradient gradient = new LinearGradient(
                centerX - halfWidth, 0f,
                centerX + halfWidth, height,
                new int[]{0xFFFAC529, 0xFFF7E07C, 0xFFFAC529}, // yellow gradient colors
                new float[]{0.2f, 0.5f, 0.8f},
                Shader.TileMode.CLAMP
        );
        paint.setShader(gradient);
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The bounds follow the new size, and the path is reset before the round rect is added, so
        // old outlines do not build up across resizes.
        bounds.set(0, 0, w, h);
        path.reset();
        path.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
    }
}
