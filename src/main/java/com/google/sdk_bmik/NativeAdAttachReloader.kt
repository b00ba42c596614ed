/*
 * Waits for a native ad view to attach to a window, then schedules its reload on the parent
 * container. On attach it unregisters itself, so it acts only once, and it cancels any queued copy
 * of the reload task before posting it again after adsDetail.reloadTime ms, or 9500 ms when that
 * is null. Detach events are ignored.
 */
package com.google.sdk_bmik

import android.view.View
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import kotlin.jvm.internal.Ref

class NativeAdAttachReloader(
    private val view: ViewGroup,
    private val parent: ViewGroup,
    private val reloadTask: Ref.ObjectRef<Runnable>,
    private val adsDetail: AdsDetail,
    private val screenName: String
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(view: View) {
        this.view.removeOnAttachStateChangeListener(this)
        // The task is read from the ObjectRef when the view attaches, so whichever runnable is
        // stored there at that moment is the one cancelled and posted.
        parent.removeCallbacks(reloadTask.element)
        // Any exception from posting or from the reload time conversion is swallowed, and the log
        // line is skipped with it.
        runCatching {
            parent?.let { container ->
                container.postDelayed(
                    reloadTask.element,
                    adsDetail.reloadTime?.toLong() ?: 9500L
                )
            }
            DebugLog.log("NativeAdsController_ rLod showNativeAdmobCustom s:$screenName, doOnAttach")
        }
    }

    override fun onViewDetachedFromWindow(view: View) {
    }
}
