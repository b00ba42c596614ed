/*
 * Restarts a pending reload when a view is attached to a window. The Runnable in the shared Ref is
 * cancelled on the parent and posted again after the configured delay. Detaching does nothing
 * here.
 */
package com.google.sdk_bmik

import android.view.View
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import kotlin.jvm.internal.Ref

// On attach, reschedules the reload runnable with the configured delay and logs.
class AttachReloadListener2(
    private val attachedView: View,
    private val parentView: ViewGroup,
    private val reloadRunner: Ref.ObjectRef<Runnable?>,
    private val adsDetail: AdsDetail,
    private val screenName: String,
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(view: View) {
        // Unregistering first makes this a one-shot hook, so later attaches do not reschedule.
        attachedView.removeOnAttachStateChangeListener(this)
        // Clearing any earlier post keeps only one pending reload; without it, a run that is
        // already queued would also fire.
        parentView.removeCallbacks(reloadRunner.element)
        runCatching {
            // The delay is reloadTime when it is set, otherwise 9500 ms.
            parentView?.postDelayed(
                reloadRunner.element,
                adsDetail.reloadTime ?: 9500L
            )
            DebugLog.logDebug("NativeAdsController_ rLod showNativeAdmobCustom s:$screenName, doOnAttach")
        }
    }

    override fun onViewDetachedFromWindow(view: View) = Unit
}
