package com.google.sdk_bmik

import android.view.ViewGroup

import com.meltato.android.sdk.model.dto.AdsDetail

import kotlin.jvm.internal.Ref
import com.google.sdk_bmik.DebugLog as AdsLogger
import com.google.sdk_bmik.AdLoadListener as ImAdLoadCallback

class NativeGamReloadListener(
    private val screen: String,
    private val viewContain: ViewGroup?,
    private val runnableReload: Ref.ObjectRef<Runnable>,
    private val adDetail: AdsDetail
) : ImAdLoadCallback {
    override fun onAdFailedToLoad(isFan: Boolean) {
        AdsLogger.log("NativeAdsController_ rLod showNativeGAM s:$screen, onReload Fail")
        viewContain?.removeCallbacks(runnableReload.element)
        // Failures are retried after the same interval as successes, 9500 ms when no reload time
        // is set.
        viewContain?.postDelayed(runnableReload.element, adDetail.reloadTime ?: 9500L)
    }

    override fun onAdLoaded(isFan: Boolean) {
        AdsLogger.log("NativeAdsController_ rLod showNativeGAM s:$screen, onReload Loaded")
        // Removing before posting keeps at most one pending reload for this runnable.
        viewContain?.removeCallbacks(runnableReload.element)
        viewContain?.postDelayed(runnableReload.element, adDetail.reloadTime ?: 9500L)
    }
}
