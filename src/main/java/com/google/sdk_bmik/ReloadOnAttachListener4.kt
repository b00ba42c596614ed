/*
 * One-shot attach listener that schedules a reload. On the first attach of view it unregisters
 * itself, cancels any pending run of the shared runner on parent, and re-posts it after
 * reloadTime, or after 9500 ms when reloadTime is null. Detach events are ignored.
 */
package com.google.sdk_bmik

import android.view.View
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail

class ReloadOnAttachListener4(
    private val view: ViewGroup,
    private val parent: ViewGroup,
    private val reloadRunner: kotlin.jvm.internal.Ref.ObjectRef<*>,
    private val detail: AdsDetail,
    private val screenName: String
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {
        this.view.removeOnAttachStateChangeListener(this)
        parent.removeCallbacks(reloadRunner.element as Runnable)
        runCatching {
            parent.postDelayed(reloadRunner.element as Runnable, (detail.reloadTime ?: 9500L))
            DebugLog.logDebug("NativeAdsController_ rLod showCustomNativeGAM s:" + screenName + ", doOnAttach")
        }
    }

    override fun onViewDetachedFromWindow(view: View) {}
}
