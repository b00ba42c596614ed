/*
 * On detach it unregisters itself, so it fires at most once, and cancels any pending run of the
 * shared reload Runnable on parent; attach events are ignored.
 */
package com.google.sdk_bmik

import android.view.View
import android.view.ViewGroup
import kotlin.jvm.internal.Ref
import com.google.sdk_bmik.DebugLog

class ReloadDetachListener2(
    private val view: ViewGroup,
    private val parent: ViewGroup,
    private val reloadRunner: Ref.ObjectRef<Runnable?>,
    private val screen: String
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {}

    override fun onViewDetachedFromWindow(v: View) {
        view.removeOnAttachStateChangeListener(this)
        parent.removeCallbacks(reloadRunner.element)
        DebugLog.log("NativeAdsController_ rLod showCustomNativeGAM s:", screen, ", doOnDetach")

    }
}
