/*
 * Keeps a reload cycle running: a failed load and a successful load both reschedule the shared
 * reload runnable on the container.
 */
package com.google.sdk_bmik

import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import kotlin.jvm.internal.Ref

class ReloadingNativeAdListener(
    private val screenName: String,
    private val container: ViewGroup?,
    private val reloadRunnable: Ref.ObjectRef<Runnable>,
    private val adsDetail: AdsDetail,
) : AdLoadListener {
    override fun onAdFailedToLoad(forced: Boolean) {
        DebugLog.log("NativeAdsController_ rLod showNativeMAXCustom s:", screenName, ", onReload fail")
        // Removing before posting keeps at most one pending copy, and the delay falls back to 9500
        // ms when reloadTime is null. A null container means nothing is scheduled.
        container?.removeCallbacks(reloadRunnable.element)
        container?.postDelayed(reloadRunnable.element, adsDetail.reloadTime ?: 9500L)
    }

    override fun onAdLoaded(forced: Boolean) {
        DebugLog.log("NativeAdsController_ rLod showNativeMAXCustom s:", screenName, ", onReload Loaded")
        container?.removeCallbacks(reloadRunnable.element)
        container?.postDelayed(reloadRunnable.element, adsDetail.reloadTime ?: 9500L)
    }
}
