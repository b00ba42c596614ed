package app.animation

import app.keyframe.Keyframe
import com.fyber.a_2
import kotlin.jvm.internal.b0_2

abstract class KeyframeAnimation<K>(keyframes: List<Keyframe<K>>) {
    private val listeners = ArrayList<AnimationListener>(1)

    private var owner: a_2? = null
    protected var isDiscrete = false

    private var progress = 0f

    /**
     * Zero, one and many keyframes each get their own container, so later lookups need no size
     * checks.
     */
    private val keyframes: Keyframes<K> = when {
        keyframes.isEmpty() -> b0_2<K>(null)
        keyframes.size == 1 -> SingleKeyframes(keyframes)
        else -> MultiKeyframes(keyframes)
    }

    private var cachedValue: K? = null
    /**
     * -1 marks start and end progress as not yet read; they are fetched lazily and then kept.
     */
    private var startProgress = -1f
    private var endProgress = -1f


    fun addListener(listener: AnimationListener) {
        listeners.add(listener)
    }

    /**
     * @return The keyframe in the timeline that corresponds to the current progress.
     */
    val currentKeyframe: Keyframe<K>?
        get() {
            return keyframes.getCurrentKeyframe()
        }

    /**
     * @return The current keyframe's interpolated progress, or 0 when there is no keyframe
     * or it is static.
     */
    val interpolatedProgress: Float
        get() {
            val keyframe = currentKeyframe
            if (keyframe == null || keyframe.isStatic()) {
                return 0f
            }

            return keyframe.interpolator.getInterpolation(linearProgress)
        }

    /**
     * @return The linear progress along the current keyframe, or 0 when discrete or the keyframe is static.
     */
    val linearProgress: Float
        get() {
            if (isDiscrete) {
                return 0f
            }

            val keyframe = currentKeyframe
            // Throws when there is no current keyframe, so callers must not read this with empty
            // keyframes.
            if (keyframe!!.isStatic()) {
                return 0f
            }
            // Maps progress into the keyframe's span, e.g. progress 0.5 in a keyframe from 0.25 to
            // 0.75 gives 0.5.
            return (progress - keyframe.getStartProgress()) / (keyframe.getEndProgress() - keyframe.getStartProgress())
        }

    open val currentValue: K?
        /**
         * Returns the cached value when allowed, otherwise computes it from the current keyframe and caches it.
         */
        get() {
            val progress = linearProgress
            // The cache is skipped whenever a value callback is attached, so the callback always
            // sees a fresh computation.
            if (owner == null && keyframes.isCachedValueEnabled(progress)) {
                return cachedValue
            }
            val keyframe = currentKeyframe

            val value: K?
            val xInterpolator = keyframe!!.xInterpolator
            val yInterpolator = keyframe.yInterpolator

            // Split interpolation is used only when both x and y interpolators exist; one alone
            // falls back to the shared interpolator.
            value = if (xInterpolator != null && yInterpolator != null) {
                interpolateSplitValue(keyframe, progress,
                    xInterpolator.getInterpolation(progress),
                    yInterpolator.getInterpolation(progress))
            } else {
                getValue(keyframe, interpolatedProgress)
            }
            // Every computed value replaces the cache, even when the cache is not allowed to serve
            // it.
            cachedValue = value
            return value
        }


    /**
     * Returns the value for a keyframe whose dimensions have separate interpolators.
     * Not supported by default.
     */
    open fun interpolateSplitValue(keyframe: Keyframe<K>,
                                   linearKeyframeProgress: Float,
                                   xKeyframeProgress: Float,
                                   yKeyframeProgress: Float
    ): K? {
        throw UnsupportedOperationException("This animation does not support split dimensions!")
    }

    /**
     * Returns the value for keyframe at the given interpolated progress.
     */
    abstract fun getValue(keyframe: Keyframe<K>, keyframeProgress: Float): K?

    open fun notifyListeners() {
        // Indexed loop reads the size each pass, so listeners added during notification are also
        // called.
        var i = 0
        while (i < listeners.size) {
            listeners[i]!!.onValueChanged()
            i++
        }
    }

    /**
     * Clamps progress to the keyframes' start and end progress and notifies listeners
     * when the keyframes report a change.
     */
    open fun setProgress(progress: Float) {
        var progress = progress
        // With no keyframes progress stays unchanged and no listener is notified.
        if (keyframes.isEmpty()) {
            return
        }
        if (startProgress == -1f) {
            startProgress = keyframes.getStartProgress()
        }
        // Out of range input is clamped, e.g. 1.5 with an end of 1.0 stores 1.0.
        if (progress < startProgress) {
            if (startProgress == -1f) startProgress = keyframes.getStartProgress()
            progress = startProgress
        } else if (progress > getEndProgress()) {
            progress = getEndProgress()
        }
        // An unchanged progress returns early so listeners are not notified twice for the same
        // value.
        if (progress == this.progress) {
            return
        }
        this.progress = progress
        // Listeners are notified only when the keyframes report that the value changed at this
        // progress.
        if (keyframes.isValueChanged(this.progress)) {
            notifyListeners()
        }
    }

    /**
     * Detaches the previous callback and links the new one to this animation.
     */
    fun setValueCallback(valueCallback: a_2?) {
        // Clears the back link on the old callback so it no longer points at this animation.
        if (this.owner != null) {
            this.owner!!.d = null
        }
        this.owner = valueCallback
        if (valueCallback != null) {
            // The new callback is linked back to this animation; passing null only detaches.
            valueCallback.d = this
        }
    }

    open fun getEndProgress(): Float {
        if (endProgress == -1f) {
            endProgress = keyframes.getEndProgress()
        }
        return endProgress
    }
}
