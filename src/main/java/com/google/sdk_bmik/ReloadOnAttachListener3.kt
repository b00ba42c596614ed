/*
 * Starts the reload timer the first time the view is attached. The listener then removes itself,
 * so later attaches do nothing.
 */
package com.google.sdk_bmik

import android.view.View
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import kotlin.jvm.internal.Ref

/** Schedules the reload once the view is attached, then unregisters itself. */
class ReloadOnAttachListener3(
    private val container: View,
    private val parent: ViewGroup,
    private val reloadRunner: Ref.ObjectRef<Runnable>,
    private val detail: AdsDetail,
    private val screen: String,
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {
        container.removeOnAttachStateChangeListener(this)
        // Removing any queued copy first keeps a single pending reload.
        parent.removeCallbacks(reloadRunner.element)
        // Any exception from posting or logging is swallowed and the result discarded, so
        // attaching never throws from here.
        runCatching {
            parent.postDelayed(reloadRunner.element, detail.reloadTime ?: 9500)
            DebugLog.logDebug(
                "NativeAdsController_ rLod showNativeAdmobCustom s:$screen, doOnAttach",
            )
        }
    }

    /**
     * Detaching is ignored; cancelling on detach is not done by this listener.
     */
    override fun onViewDetachedFromWindow(view: View) {}
}
