/*
 * One-shot detach listener that cancels the container's pending reload runner when the watched
 * view leaves its window, then unregisters itself.
 */
package com.google.sdk_bmik

import android.view.View
import android.view.ViewGroup
import kotlin.jvm.internal.Ref

class DetachReloadListener2(
    private val view: View,
    private val container: ViewGroup,
    private val reloadRunner: Ref.ObjectRef<Any?>,
    private val screen: String
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
    }

    override fun onViewDetachedFromWindow(v: View) {
        view.removeOnAttachStateChangeListener(this)
        // Removal only works with the same Runnable instance that was posted.
        container.removeCallbacks(reloadRunner.element as Runnable)
        DebugLog.logConcat("NativeAdsController_ rLod showNativeAdView s:", screen, ", doOnDetach")
    }
}
