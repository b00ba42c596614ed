/*
 * Holds shared easing constants in one singleton for animation code to reference. DEFAULT_EASING
 * comes from Interpolators, while each of the other fields points to an existing EasingSpec
 * constant rather than creating a new one.
 */
package app.ui2;

public final class TransitionDefaults {
    public static final TransitionDefaults INSTANCE = new TransitionDefaults();
    public static final ads.widget.InterpolatorSpec DEFAULT_EASING = Interpolators.DEFAULT;
    public static final easing.EasingSpec FAST_OUT_SLOW_IN_EASING = easing.EasingSpec.FAST_OUT_SLOW_IN;
    public static final easing.EasingSpec LINEAR_EASING = easing.EasingSpec.LINEAR;
    public static final easing.EasingSpec DECELERATE_EASING = easing.EasingSpec.DECELERATE;
    public static final easing.EasingSpec ACCELERATE_EASING = easing.EasingSpec.ACCELERATE;
    public static final easing.EasingSpec STANDARD_EASING = easing.EasingSpec.STANDARD;
}
