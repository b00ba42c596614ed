/*
 * One-shot attach listener that restarts the delayed native-ad reload on the container once the
 * watched view reaches a window.
 */
package com.google.sdk_bmik

import android.view.View
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import kotlin.jvm.internal.Ref

class AttachReloadListener3(
    private val view: View,
    private val container: ViewGroup,
    private val reloadRunner: Ref.ObjectRef<out Any?>,
    private val adsDetail: AdsDetail,
    private val screen: String
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        view.removeOnAttachStateChangeListener(this)
        // Clearing the queued runner first stops this attach from stacking a second copy. A
        // missing reloadTime falls back to 9500 ms.
        container.removeCallbacks(reloadRunner.element as Runnable)
        runCatching {
            container.postDelayed(reloadRunner.element as Runnable, adsDetail.reloadTime ?: 9500L)
            DebugLog.logDebug("NativeAdsController_ rLod showNativeMAXCustom s:$screen, doOnAttach")
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
    }
}
