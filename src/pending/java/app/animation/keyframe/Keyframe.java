/*
 * Describes one animated segment: its start and end values, its start frame, an optional end frame
 * and up to three interpolators. getStartProgress and getEndProgress turn those frames into
 * fractions of the composition's frame range. Each result is stored in a public field that starts
 * at a Float.MIN_VALUE sentinel. getEndProgress calls getStartProgress, so the first end query
 * fills both fields. Keyframes built without a composition report 0 and 1.
 */
package app.animation.keyframe;

import android.graphics.PointF;
import android.view.animation.BaseInterpolator;
import android.view.animation.Interpolator;

import composition.AnimationComposition;

import model.AnimatableValue;

/**
 * A keyframe of an {@link AnimationComposition}: its start and end values, the frames it spans
 * and the interpolators between the values.
 *
 * Start and end progress are normalized against the composition's frame range; they are
 * computed on first use and cached.
 */
public class Keyframe {

    /**
     * Float.MIN_VALUE is the smallest positive float, not a negative one; it marks the value as
     * not yet computed, and a real result equal to it is recomputed on every call.
     */
    public float startProgress = Float.MIN_VALUE;

    public float endProgress = Float.MIN_VALUE;

    /**
     * A null end frame makes getEndProgress report 1, so the keyframe runs to the end of the
     * composition.
     */
    public Float endFrame;

    public final Object startValue;
    public Object endValue;

    /**
     * The frame at which this keyframe starts.
     */
    public final float startFrame;

    /**
     * Interpolators between the start and end values; all three are null for a hold keyframe.
     */
    public final Interpolator startInterpolator;
    public final Interpolator endInterpolator;
    public final Interpolator holdInterpolator;

    // Sentinel initial values for the numeric start and end values.
    public float startValueFloat = -3.9876458E06F;
    public float endValueFloat = -3.9876458E06F;

    public int startValueInt = 784923401;
    public int endValueInt = 784923401;

    public final AnimationComposition composition;

    public PointF startPoint = null;
    public PointF endPoint = null;


    /**
     * Only a start interpolator is set here, so passing null gives a keyframe that isHold reports
     * as a hold.
     */
    public Keyframe(AnimationComposition composition, Object startValue, Object endValue,
                    BaseInterpolator startInterpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.startInterpolator = startInterpolator;
        this.endInterpolator = null;
        this.holdInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * The end frame is always null here, so getEndProgress reports 1 once a composition is
     * present.
     */
    public Keyframe(AnimationComposition composition, Object startValue, Object endValue,
                    BaseInterpolator endInterpolator, BaseInterpolator holdInterpolator, float startFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.startInterpolator = null;
        this.endInterpolator = endInterpolator;
        this.holdInterpolator = holdInterpolator;
        this.startFrame = startFrame;
        this.endFrame = null;
    }

    public Keyframe(AnimationComposition composition, PointF startValue, PointF endValue,
                             Interpolator startInterpolator, Interpolator endInterpolator,
                             Interpolator holdInterpolator, float startFrame, Float endTime) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.startInterpolator = startInterpolator;
        this.endInterpolator = endInterpolator;
        this.holdInterpolator = holdInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endTime;
    }


    /**
     * The same value sits at both ends, there is no composition, and the frames run from
     * Float.MIN_VALUE to Float.MAX_VALUE, so progress is always 0 to 1.
     */
    public Keyframe(Object value) {
        composition = null;
        startValue = value;
        endValue = value;
        startInterpolator = null;
        endInterpolator = null;
        holdInterpolator = null;
        startFrame = Float.MIN_VALUE;
        endFrame = Float.MAX_VALUE;
    }

    /**
     * Like the single-value constructor but with separate start and end values; with no
     * composition it also reports progress 0 to 1.
     */
    public Keyframe(AnimatableValue startValue, AnimatableValue endValue) {
        composition = null;
        this.startValue = startValue;
        this.endValue = endValue;
        startInterpolator = null;
        endInterpolator = null;
        holdInterpolator = null;
        startFrame = Float.MIN_VALUE;
        endFrame = Float.MAX_VALUE;
    }


    /**
     * Example: a composition from frame 0 to 100 and a keyframe from frame 20 to 50 give
     * startProgress 0.2 and endProgress 0.2 + 30 / 100 = 0.5.
     */
    public final float getEndProgress() {
        if (composition == null) {
            return 1f;
        }

        if (endProgress == Float.MIN_VALUE) {
            if (endFrame == null) {
                endProgress =  1f;
            } else {
                float startProgress = getStartProgress();
                float durationFrame = composition.endFrame - composition.startFrame;
                endProgress = startProgress + ((endFrame - startFrame) / durationFrame);
            }
        }

        return endProgress;
    }

    public final boolean isHold() {
        return startInterpolator == null && endInterpolator == null && holdInterpolator == null;
    }

    /**
     * Example: composition frames 10 to 110 and startFrame 35 give (35 - 10) / 100 = 0.25.
     */
    public final float getStartProgress() {
        if (composition == null) {
            return 0f;
        }
        if (startProgress == Float.MIN_VALUE) {
            startProgress = (startFrame - composition.startFrame) / (composition.endFrame - composition.startFrame);
        }
        return startProgress;
    }

    /**
     * Only the start interpolator is printed, so keyframes built with end and hold interpolators
     * show null here.
     */
    @Override
    public final String toString() {
        return "Keyframe{" +
                "startValue=" + startValue +
                ", endValue=" + endValue +
                ", startFrame=" + startFrame +
                ", endFrame=" + endFrame +
                ", interpolator=" + startInterpolator +
                '}';
    }

}
