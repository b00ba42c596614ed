/*
 * Keeps a reload loop going: every reload result, success or failure, schedules reloadRunner again
 * on the container.
 */
package com.google.sdk_bmik

import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import kotlin.jvm.internal.Ref

class BannerReloadListener2(
    private val screen: String,
    private val container: ViewGroup?,
    private val reloadRunner: Ref.ObjectRef<Runnable?>,
    private val detail: AdsDetail,
) : AdLoadListener {
    override fun onAdFailedToLoad(isOpenAds: Boolean) {
        DebugLog.logDebug("NativeAdsController_ rLod showNativeGAMCustom s:$screen, onReload fail")
        // Removing first ensures only one pending copy is queued. For example, a reloadTime of
        // 20000 posts it 20000 ms later, and null falls back to 9500 ms.
        container?.removeCallbacks(reloadRunner.element)
        // If container is null, nothing is scheduled and the loop stops.
        container?.postDelayed(reloadRunner.element, detail.reloadTime ?: 9500)
    }

    override fun onAdLoaded(isOpenAds: Boolean) {
        DebugLog.logDebug("NativeAdsController_ rLod showNativeGAMCustom s:$screen, onReload Loaded")
        container?.removeCallbacks(reloadRunner.element)
        container?.postDelayed(reloadRunner.element, detail.reloadTime ?: 9500)
    }
}
