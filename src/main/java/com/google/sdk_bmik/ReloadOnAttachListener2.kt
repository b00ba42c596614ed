/*
 * One-shot attach listener that schedules the shared reload runnable on the container once the
 * view is attached.
 */
package com.google.sdk_bmik

import android.view.View
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import kotlin.jvm.internal.Ref

class ReloadOnAttachListener2(
    private val view: ViewGroup,
    private val container: ViewGroup,
    private val runnableRef: Ref.ObjectRef<Runnable>,
    private val adsDetail: AdsDetail,
    private val adTag: String
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        // Removing itself first means only the first attach schedules a reload.
        view.removeOnAttachStateChangeListener(this)
        // Clearing any pending run keeps the same runnable from being queued twice.
        container.removeCallbacks(runnableRef.element)
        runCatching {
            // When no reloadTime is set, the delay defaults to 9500 ms.
            container.postDelayed(runnableRef.element, adsDetail.reloadTime ?: 9500L)
            DebugLog.log("NativeAdsController_ rLod showNativeGAMCustom s:$adTag, doOnAttach")
        }
    }
    override fun onViewDetachedFromWindow(v: View) {}
}
