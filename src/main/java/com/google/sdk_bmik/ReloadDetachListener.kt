/*
 * Cancels a pending reload when a view leaves the window.
 */
package com.google.sdk_bmik

import android.view.View
import android.view.ViewGroup
import kotlin.jvm.internal.Ref

class ReloadDetachListener(
    private val view: View,
    private val parent: ViewGroup,
    private val reloadRunnable: Ref.ObjectRef<Runnable>,
    private val screenName: String,
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) = Unit

    override fun onViewDetachedFromWindow(view: View) {
        // Unregistering removes the listener from the captured view, so it acts on the first
        // detach only; the reload runnable is removed from the parent it was posted to.
        this.view.removeOnAttachStateChangeListener(this)
        parent.removeCallbacks(reloadRunnable.element)
        DebugLog.log("NativeAdsController_ rLod showNativeAdmobCustom s:", screenName, ", doOnDetach")
    }
}
