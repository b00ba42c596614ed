/*
 * Schedules the reload task on parentView once targetView is attached to a window, using the
 * detail's reloadTime or 9500 ms when that is null.
 */
package com.google.sdk_bmik

import android.view.View
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import kotlin.jvm.internal.Ref

class ReloadOnAttachListener5(
    val targetView: ViewGroup,
    val parentView: ViewGroup,
    val reloadTaskRef: Ref.ObjectRef<Runnable?>,
    val adsDetail: AdsDetail,
    val tag: String,
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(view: View) {
        // Removing itself first makes this a one-time trigger, and removing any pending copy of
        // the task keeps the reload from being queued twice; runCatching swallows any error from
        // posting.
        targetView.removeOnAttachStateChangeListener(this)
        parentView.removeCallbacks(reloadTaskRef.element)
        runCatching {
            parentView?.postDelayed(reloadTaskRef.element, adsDetail.reloadTime ?: 9500L)
            DebugLog.logDebug("NativeAdsController_ rLod showCustomNativeMAX s:$tag, doOnAttach")
        }
    }

    override fun onViewDetachedFromWindow(view: View) {
    }
}
