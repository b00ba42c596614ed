/*
 * Draws a spinner of eight short radial strokes whose transparency steps around the circle.
 * Construction sets up the paint, precomputes a unit direction per stroke and starts a repeating
 * 500 ms ValueAnimator over 0 to 255. onMeasure forces a square and derives stroke width, radius
 * and centre, and onDraw turns the progress field into a per-stroke alpha. The animator is
 * cancelled on detach and restarted on attach.
 */
package com.meltato.android.sdk.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import kotlin.Pair;

import anim.UpdateListenerGroup;
import imagine.ai.art.photo.image.generator.R;

public final class CommonCircleLoading extends View {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Negative means unset; onMeasure then replaces it with one eighth of the side, and a value
     * set beforehand is kept.
     */
    public float strokeWidth = -1.0f;
    /**
     * onDraw uses 255 minus progress to shift the alpha pattern; at 255 the pattern is unshifted.
     */
    public float progress = (float) 255;
    public float centerY;
    public float centerX;
    public float radius;
    public final Paint paint = new Paint(1);
    public final ArrayList<Pair<Double, Double>> dots = new ArrayList<>();
    public final ValueAnimator animator = ValueAnimator.ofFloat(new float[]{0.0F, (float) 255});

    public CommonCircleLoading(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.initialize(context);
    }

    public CommonCircleLoading(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initialize(context);
    }

    public final void initialize(Context context) {
        this.paint.setAntiAlias(true);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(ContextCompat.getColor(context, R.color.sdk_circle_loading));
        this.dots.clear();
        int i = 0;

        // Eight directions at 45-degree steps; each pair stores (sin, cos), so in onDraw angle 0
        // points straight up and angles advance clockwise, e.g. 90 degrees gives (1, 0), the right
        // edge.
        for (int end = 360; i < end; i += 45) {
            double radians = (double) ((float) Math.toRadians((double) ((float) i)));
            double secondPosition = Math.sin(radians);
            double firstPosition = Math.cos(radians);
            this.dots.add(new Pair<>((Double) secondPosition, (Double) firstPosition));
        }

        this.animator.setDuration((long) 500);
        this.animator.addUpdateListener(new UpdateListenerGroup(this, 2));
        this.animator.setInterpolator(new LinearInterpolator());
        // -1 is ValueAnimator.INFINITE, so the spin repeats until cancelled.
        this.animator.setRepeatCount(-1);
        this.animator.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!this.animator.isStarted()) {
            this.animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        this.animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        float parts = (float) 255 - this.progress;
        int it = 8;

        for (Pair<Double, Double> dot : this.dots) {
            // Each stroke runs inward from the radius to radius minus strokeWidth; y is subtracted
            // because screen y grows downward.
            double startX = (double) this.centerX + (double) this.radius * ((Number) dot.getFirst()).doubleValue();
            double startY = (double) this.centerY - (double) this.radius * ((Number) dot.getSecond()).doubleValue();
            double endX = (double) this.centerX + (double) (this.radius - this.strokeWidth) * ((Number) dot.getFirst()).doubleValue();
            double endY = (double) this.centerY - (double) (this.radius - this.strokeWidth) * ((Number) dot.getSecond()).doubleValue();
            // Base alpha is 255 minus it/8 of 255, so the first stroke gets 0 and the last 223;
            // adding parts and wrapping above 255 rotates that ramp, e.g. the last stroke with
            // parts 100 gives 323.125, which wraps to 68.
            int finalAlpha = (int) ((double) 255 - 0.125 * (double) it * (double) 255 + (double) parts > (double) 255 ? (double) 255 - 0.125 * (double) it * (double) 255 + (double) parts - (double) 255 : (double) 255 - 0.125 * (double) it * (double) 255 + (double) parts);
            this.paint.setAlpha(finalAlpha);
            canvas.drawLine((float) startX, (float) startY, (float) endX, (float) endY, this.paint);
            --it;
        }

    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Forces a square of the smaller side; for 100 px the stroke is 100/8 = 12 (integer
        // division), the radius 50 - 6 = 44 and the centre (50, 50).
        int size = Math.min(this.getMeasuredWidth(), this.getMeasuredHeight());
        this.setMeasuredDimension(size, size);
        if (this.strokeWidth < 0.0F) {
            this.strokeWidth = (float) (size / 8);
        }

        this.radius = (float) (size / 2) - this.strokeWidth / (float) 2;
        this.paint.setStrokeWidth(this.strokeWidth);
        this.centerX = size / 2.0F;
        this.centerY = this.centerX;
    }
}
