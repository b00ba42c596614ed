/*
 * A one-shot attach listener. On the first attach of attachedView it unregisters itself, cancels
 * any pending run of the shared reload Runnable on the container, and re-posts it after
 * reloadTime, or after 9500 ms when reloadTime is null.
 */
package com.google.sdk_bmik

import android.view.View
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import kotlin.jvm.internal.Ref

class ReloadOnAttachListener(
    private val attachedView: View,
    private val container: ViewGroup,
    private val reloadRunner: Ref.ObjectRef<Runnable>,
    private val adsDetail: AdsDetail,
    private val screenName: String,
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {
        attachedView.removeOnAttachStateChangeListener(this)
        container.removeCallbacks(reloadRunner.element)
        runCatching {
            container?.postDelayed(reloadRunner.element, adsDetail.reloadTime ?: 9500L)
            DebugLog.d("NativeAdsController_ rLod showNativeAdmobCustom s:$screenName, doOnAttach")
        }
    }

    override fun onViewDetachedFromWindow(view: View) {

    }
}
