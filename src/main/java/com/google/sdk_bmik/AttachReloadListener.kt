/*
 * Starts the reload timer once a view reaches a window. On attach it unregisters itself so it
 * fires only once, cancels any pending post of the shared runnable on the parent, and posts it
 * again after reloadTime (9500 ms if null). Errors are swallowed.
 */
package com.google.sdk_bmik

import android.view.View
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import kotlin.jvm.internal.Ref

class AttachReloadListener(
    private val attachedView: ViewGroup,
    private val parentView: ViewGroup,
    private val reloadRunnable: Ref.ObjectRef<Runnable?>,
    private val adsDetail: AdsDetail,
    private val screenName: String
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {
        attachedView.removeOnAttachStateChangeListener(this)
        parentView.removeCallbacks(reloadRunnable.element)
        try {
            parentView.postDelayed(
                reloadRunnable.element,
                adsDetail.reloadTime ?: 9500L
            )
            DebugLog.logDebug(
                "NativeAdsController_ rLod showNativeMAX s:" + screenName + ", doOnAttach"
            )
        } catch (e: Throwable) {
        }
    }

    /**
     * Detaching does nothing, so a reload that is already posted stays queued.
     */
    override fun onViewDetachedFromWindow(view: View) {
    }

}
