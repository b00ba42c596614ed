/*
 * Reschedules a native ad reload after each load attempt, whether the ad loaded or failed. Both
 * callbacks cancel any queued copy of the reload task on the container and post it again after
 * adsDetail.reloadTime ms, or 9500 ms when that is null.
 */
package com.google.sdk_bmik

import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import kotlin.jvm.internal.Ref

class NativeAdReloadListener(
    private val screenName: String,
    private val container: ViewGroup,
    private val reloadTask: Ref.ObjectRef<Runnable>,
    private val adsDetail: AdsDetail
) : AdLoadListener {
    override fun onAdFailedToLoad(nativeAd: Boolean) {
        DebugLog.log("NativeAdsController_ rLod showNativeAdView s:$screenName, onReload Loaded")
        // Removing before posting keeps at most one copy of the task queued on the container.
        container?.removeCallbacks(reloadTask.element)
        container?.postDelayed(
            reloadTask.element,
            adsDetail.reloadTime?.toLong() ?: 9500L
        )
    }

    override fun onAdLoaded(nativeAd: Boolean) {
        DebugLog.log("NativeAdsController_ rLod showNativeAdView s:$screenName, onReload Loaded")
        container?.removeCallbacks(reloadTask.element)
        container?.postDelayed(
            reloadTask.element,
            adsDetail.reloadTime?.toLong() ?: 9500L
        )
    }
}
