/*
 * Keeps a native Ad Manager slot reloading on a timer. Whether a reload succeeds or fails, it
 * reschedules the shared reload runnable on the container.
 */
package com.google.sdk_bmik

import android.view.ViewGroup

import com.meltato.android.sdk.model.dto.AdsDetail

import kotlin.jvm.internal.Ref

class NativeGamReloadListener(
    private val screen: String,
    private val viewContain: ViewGroup?,
    private val runnableReload: Ref.ObjectRef<Runnable>,
    private val adDetail: AdsDetail
) : AdLoadListener {
    override fun onAdFailedToLoad(isFan: Boolean) {
        DebugLog.log("NativeAdsController_ rLod showNativeGAM s:$screen, onReload Fail")
        // Removing pending posts first leaves at most one scheduled reload. The delay falls back
        // to 9500 when reloadTime is null.
        viewContain?.removeCallbacks(runnableReload.element)
        viewContain?.postDelayed(runnableReload.element, adDetail.reloadTime ?: 9500L)
    }

    override fun onAdLoaded(isFan: Boolean) {
        DebugLog.log("NativeAdsController_ rLod showNativeGAM s:$screen, onReload Loaded")
        viewContain?.removeCallbacks(runnableReload.element)
        viewContain?.postDelayed(runnableReload.element, adDetail.reloadTime ?: 9500L)
    }
}
