/*
 * Cancels a reload runnable pending on the parent once the ad view leaves the window. It
 * unregisters itself first, so it acts only once for each registration.
 */
package com.google.sdk_bmik

import android.view.View
import android.view.ViewGroup
import kotlin.jvm.internal.Ref

internal class DetachReloadListener(
    private val view: View,
    private val parent: ViewGroup,
    private val runnableRef: Ref.ObjectRef<Runnable?>,
    private val adTag: String
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {}

    override fun onViewDetachedFromWindow(v: View) {
        view.removeOnAttachStateChangeListener(this)
        parent.removeCallbacks(runnableRef.element)
        DebugLog.log("NativeAdsController_ rLod showNativeGAM s:" + adTag + ", doOnDetach")
    }
}
