/*
 * Each delivered AdMob native ad is added to adsLoader, tagged with its floor's ad unit and
 * priority, and then counted in the shared loadCounter. Once that counter reaches totalCount,
 * loading stops and callback is notified. Before that point, an ad that arrives checks the entries
 * ahead of its own and ends the load early if one of them is loaded. Every ending leaves the
 * counter at or above totalCount, so any later calls stop at the guard.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsFloorDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.google.android.gms.ads.nativead.NativeAd
import kotlin.jvm.internal.Ref

/**
 * Stores a loaded AdMob native ad. The parallel load ends once every floor has answered,
 * or when a floor placed before this one already holds a loaded ad.
 */
class NativeAdLoadedCallback(
    private val totalCount: Int,
    private val callback: AdLoadListener?,
    private val adsFloorDetail: AdsFloorDetail,
    private val adsLoader: NativeAdLoader,
    private val loadCounter: Ref.IntRef,
) : (NativeAd) -> Unit {

    override fun invoke(unifiedNativeAd: NativeAd) {
        adsLoader.addAd(
            BaseLoadedAdsDto(
                FloorAdUnitHelper.getFloorAdUnitId(AdsName.AD_MOB, adsFloorDetail),
                true,
                unifiedNativeAd,
                adsFloorDetail.priority
            )
        )

        val priority = adsFloorDetail.priority
        DebugLog.logWithInt("BaseNativeAds NativeAdmob fetAdsParallel onAdLoaded add ads priority=", priority)
        DebugLog.logWithInt("BaseNativeAds NativeAdmob fetAdsParallel onAdLoaded priority=", priority)

        loadCounter.element++

        if (loadCounter.element > totalCount) return
        // For example, with totalCount 3, the third ad to arrive brings the counter to 3 and ends
        // the load.
        if (loadCounter.element == totalCount) {
            adsLoader.setLoading(false)
            callback?.let { AdsCallbackHelper.notifyLoaded(it) }
        } else {
            val loadedAds = adsLoader.getLoadedAds()
            val myAdUnitId = adsFloorDetail.adUnitId(AdsName.AD_MOB.value)
            // limit is this floor's own index in the loaded list. If the entry is missing, it is
            // -1, 0 until -1 is empty, and nothing ends early.
            val limit = loadedAds.indexOfFirst { it?.adId == myAdUnitId }

            // Example: with loaded ads [A (loaded), B, this], limit is 2. Index 0 is loaded, so
            // the load ends here.
            val hasLoading = (0 until limit).any { adsLoader.getLoadedAds().getOrNull(it)?.isLoaded == true }
            if (hasLoading) {
                // totalCount + 1 makes any later call return at the guard, so callback is not
                // notified a second time.
                loadCounter.element = totalCount + 1
                adsLoader.setLoading(false)
                callback?.let { AdsCallbackHelper.notifyLoaded(it) }
            }
        }
    }
}
