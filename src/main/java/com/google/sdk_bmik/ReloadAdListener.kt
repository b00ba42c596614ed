package com.google.sdk_bmik

import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import kotlin.jvm.internal.Ref

/**
 * AdLoadListener that logs failed/loaded events, then removes and reschedules
 * the reload Runnable on the provided container using the ad's reloadTime (9500 ms by default).
 */
class ReloadAdListener(
    private val placement: String,
    private val container: ViewGroup?,
    private val reloadHolder: Ref.ObjectRef<*>,
    private val detail: AdsDetail
) : AdLoadListener {

    /**
     * Failure and success both reschedule the same reload, so a failed load still retries after
     * reloadTime.
     */
    override fun onAdFailedToLoad(flag: Boolean) {
        DebugLog.logParts("NativeAdsController_ rLod showCustomNativeAdMob s:", placement, ", onReload fail")
        // Removing first keeps at most one pending reload on the container; a null container skips
        // rescheduling entirely.
        container?.removeCallbacks(reloadHolder.element as Runnable?)
        // With reloadTime null the next reload runs 9500 ms later.
        container?.postDelayed(reloadHolder.element as Runnable?, detail.reloadTime ?: 9_500L)
    }

    override fun onAdLoaded(flag: Boolean) {
        DebugLog.logParts("NativeAdsController_ rLod showCustomNativeAdMob s:", placement, ", onReload Loaded")
        container?.removeCallbacks(reloadHolder.element as Runnable?)
        container?.postDelayed(reloadHolder.element as Runnable?, detail.reloadTime ?: 9_500L)
    }
}
