/*
 * A one-shot detach listener. When attachedView first leaves its window, it unregisters itself and
 * cancels any pending run of the shared reload Runnable on the container, which stops the reload
 * cycle.
 */
package com.google.sdk_bmik

import android.view.View
import android.view.ViewGroup
import kotlin.jvm.internal.Ref

class ReloadOnDetachListener(
    private val attachedView: View,
    private val container: ViewGroup,
    private val reloadRunner: Ref.ObjectRef<Runnable>,
    private val screenName: String,
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {
    }

    override fun onViewDetachedFromWindow(view: View) {
        attachedView.removeOnAttachStateChangeListener(this)
        container.removeCallbacks(reloadRunner.element)
        DebugLog.d("NativeAdsController_ rLod showNativeMAX s:$screenName, doOnDetach")
    }
}
