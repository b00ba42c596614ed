/*
 * Stops the scheduled native reload when the view leaves its window. It unregisters itself from
 * the view, so it reacts to only one detach, and removes the pending runnable from the container.
 * Attaching does nothing.
 */
package com.google.sdk_bmik

import android.view.View
import android.view.ViewGroup
import kotlin.jvm.internal.Ref

class ViewDetachReloadListener(
    private val view: ViewGroup,
    private val container: ViewGroup,
    private val runnableHolder: Ref.ObjectRef<Runnable?>,
    private val screenName: String
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) = Unit

    override fun onViewDetachedFromWindow(view: View) {
        this.view.removeOnAttachStateChangeListener(this)
        container.removeCallbacks(runnableHolder.element)
        DebugLog.log(
            "NativeAdsController_ rLod showNativeAdmob s:",
            screenName,
            ", doOnDetach"
        )
    }
}
