/*
 * A Drawable that paints a spinner of twelve capsule-shaped spokes with graded opacity and rotates
 * it while running. A ValueAnimator writes the rotation into angle and invalidates the drawable on
 * each frame. draw reads angle, the paint colour and alpha. start and stop only drive the
 * animator, so the spinner stays still until start is called.
 */
package com.zalleza.baopin.widget;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

public class LoadingAnimator extends Drawable implements Animatable {
    private int angle = 0;
    private int alpha = 255;
    private Path spokePath;
    private Paint paint;
    private ValueAnimator animator;

    public LoadingAnimator() {
        super();
        spokePath = new Path();
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(0xFFAAAAAA);
        initAnimator();
    }

    private void initAnimator() {
        // Values run linearly from 30 to 3600 over 10000 ms and restart forever, about 357 degrees
        // per second, or roughly one turn per second.
        animator = ValueAnimator.ofInt(30, 3600);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                angle = (int) animation.getAnimatedValue();
                invalidateSelf();
            }
        });
        animator.setDuration(10000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    public int getWidth() {
        return getBounds().width();
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public int getHeight() {
        return getBounds().height();
    }

    @Override
    public void draw(Canvas canvas) {
        // Coordinates start from 0 rather than from the bounds' left and top, so the bounds are
        // expected to begin at the canvas origin.
        final Rect rect = getBounds();
        int width = rect.width();
        int height = rect.height();

        canvas.save();
        canvas.rotate(angle, width / 2, height / 2);
        // Spoke radius is a twentieth of the width, at least 1. For example, width and height 200
        // give r = 10, and each spoke spans x 140 to 200 and y 90 to 110.
        int r = Math.max(1, width / 20);
        for (int i = 0; i < 12; i++) {
            spokePath.reset();
            spokePath.addCircle(width - r, height / 2, r, Path.Direction.CW);
            spokePath.addRect(width - 5 * r, height / 2 - r, width - r, height / 2 + r, Path.Direction.CW);
            spokePath.addCircle(width - 5 * r, height / 2, r, Path.Direction.CW);
            // With alpha 255 the value is 17 * (i + 5), so the first spoke drawn gets 85 and each
            // later one 17 more, which gives the fading tail.
            paint.setAlpha(alpha * 17 * (i + 5) / 255);
            // Rotating before each draw spaces the spokes 30 degrees apart, and twelve steps make
            // a full circle; restore undoes all the rotations at once.
            canvas.rotate(30, width / 2, height / 2);
            canvas.drawPath(spokePath, paint);
        }
        canvas.restore();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void setAlpha(int alpha) {
        // Stored for the next draw without invalidating, so the change shows at the next animation
        // frame or redraw.
        this.alpha = alpha;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public void start() {
        if (!animator.isRunning()) {
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (animator.isRunning()) {
            // Cancelling leaves angle at its last value, so the spinner stops where it was.
            animator.cancel();
        }
    }
}
