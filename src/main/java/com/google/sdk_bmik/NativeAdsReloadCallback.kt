/*
 * Keeps a native ad's periodic reload going. Whether a reload fails or succeeds, the runnable held
 * in reloadRef is removed from the container and posted again after reloadTime, or 9500 ms when
 * that is unset. A null container makes both steps no-ops.
 */
package com.google.sdk_bmik

import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import kotlin.jvm.internal.Ref

class NativeAdsReloadCallback(
    private val adTag: String,
    private val container: ViewGroup?,
    private val reloadRef: Ref.ObjectRef<Runnable>,
    private val adsDetail: AdsDetail,
) : AdLoadListener {

    override fun onAdFailedToLoad(isShowImmediately: Boolean) {
        DebugLog.logConcat("NativeAdsController_ rLod showNativeAdmobCustom s:", adTag, ", onReload fail")
        // Removing first stops this post from stacking on a copy of the same runnable already
        // queued on the container.
        container?.removeCallbacks(reloadRef.element)
        container?.postDelayed(reloadRef.element, adsDetail.reloadTime ?: 9500L)
    }

    override fun onAdLoaded(isShowImmediately: Boolean) {
        DebugLog.logConcat("NativeAdsController_ rLod showNativeAdmobCustom s:", adTag, ", onReload Loaded")
        container?.removeCallbacks(reloadRef.element)
        container?.postDelayed(reloadRef.element, adsDetail.reloadTime ?: 9500L)
    }
}
