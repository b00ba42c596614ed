/*
 * When the watched native ad view leaves the window, it cancels the removal runnable posted on the
 * parent, unregisters itself so it acts only once, and logs the detach with the tag.
 */
package com.google.sdk_bmik

import android.view.View
import android.view.ViewGroup
import kotlin.jvm.internal.Ref

class NativeAdDetachListener(
    private val view: ViewGroup,
    private val parent: ViewGroup,
    private val removeRunnable: Ref.ObjectRef<Runnable?>,
    private val tag: String
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(view: View) {
    }

    override fun onViewDetachedFromWindow(view: View) {
        this.view.removeOnAttachStateChangeListener(this)
        parent.removeCallbacks(removeRunnable.element)
        DebugLog.log(
            (("NativeAdsController_ ") + "rLod") + " showCustomNativeAdMob s:",
            tag,
            ", doOnDetach"
        )
    }
}
