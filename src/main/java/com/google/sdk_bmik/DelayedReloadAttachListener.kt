/*
 * Waits for the container to attach to a window, then reposts the runnable held in callbackRef on
 * contentView after adsDetail.reloadTime, or 9500 ms when that is null.
 */
package com.google.sdk_bmik

import android.view.View
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import kotlin.jvm.internal.Ref

/**
 * Listener đợi container attach vào window rồi mới schedule reload delayed.
 */
class DelayedReloadAttachListener(
    private val container: ViewGroup,
    private val contentView: ViewGroup,
    private val callbackRef: Ref.ObjectRef<Any?>,
    private val adsDetail: AdsDetail,
    private val source: String
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(view: View) {
        // Unregisters itself first, so one attach schedules the reload once.
        container.removeOnAttachStateChangeListener(this)
        // Removing before posting leaves only one pending copy of the runnable.
        contentView.removeCallbacks(callbackRef.element as Runnable?)
        runCatching {
            contentView?.postDelayed(
                callbackRef.element as Runnable?,
                adsDetail.reloadTime ?: 9500L
            )
            DebugLog.logDebug("NativeAdsController_ rLod showNativeGAM s:$source, doOnAttach")
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
        // no-op
    }
}
