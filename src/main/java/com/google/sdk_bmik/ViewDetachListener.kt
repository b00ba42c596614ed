/*
 * Cancels the parent's pending remove task once the view leaves its window, then unregisters
 * itself.
 */
package com.google.sdk_bmik

import android.view.View
import android.view.ViewGroup
import kotlin.jvm.internal.Ref

class ViewDetachListener(
    private val view: ViewGroup,
    private val parent: ViewGroup,
    private val removeTask: Ref.ObjectRef<Runnable?>,
    private val tag: String?
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {
    }

    override fun onViewDetachedFromWindow(view: View) {
        // Unregistering through this.view, not the shadowing parameter, makes later detaches of
        // the same view skip this work.
        this.view.removeOnAttachStateChangeListener(this)
        parent.removeCallbacks(removeTask.element)
        DebugLog.log("NativeAdsController_ rLod showCustomNativeMAX s:", tag, ", doOnDetach")
    }
}
