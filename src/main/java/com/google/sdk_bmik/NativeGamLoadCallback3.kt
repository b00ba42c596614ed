/*
 * Handles each successful native ad from a parallel Ad Manager floor load. The ad is stored on the
 * loader as a loaded record with the floor's priority. A counter shared by all floors then decides
 * when the listener is told.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsFloorDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.google.android.gms.ads.nativead.NativeAd
import kotlin.jvm.internal.Ref

class NativeGamLoadCallback3(val expectedCount: Int, val callback: AdLoadListener?, val loader: NativeAdsGam, val floorDetail: AdsFloorDetail, val counter: Ref.IntRef) : (NativeAd) -> Unit {
    fun onNativeAdLoaded(unifiedNativeAd: NativeAd) {
        val floor = floorDetail
        val id = FloorAdUnitHelper.getFloorAdUnitId(AdsName.AD_MANAGER, floor)
        val priority = floor.priority
        loader.addAd(BaseLoadedAdsDto(id, isLoaded = true, unifiedNativeAd, priority))
        DebugLog.logWithInt("BaseNativeAds NativeGam fetAdsParallel onAdLoaded add ads priority=", floor.priority)
        DebugLog.logWithInt("BaseNativeAds NativeGam fetAdsParallel onAdLoaded priority=", floor.priority)
        counter.element++
        if (counter.element == expectedCount) {
            loader.setLoading(false)
            callback?.let { AdsCallbackHelper.notifyLoaded(it) }
            return
        }
        // Notify early when an ad placed before this one is already loaded
        val list = loader.getLoadedAds()
        val idx = list.indexOfFirst { it.adId == floor.adUnitId(AdsName.AD_MANAGER.value) }
        val hasLoaded = (0 until idx).any { list.getOrNull(it)?.isLoaded == true }
        if (hasLoaded && counter.element < expectedCount) {
            // Pushing the counter past expectedCount stops later successes from notifying again.
            // With expectedCount 3 the counter becomes 4, the next success makes it 5, and neither
            // the equality check nor the early check passes.
            counter.element = expectedCount + 1
            loader.setLoading(false)
            callback?.let { AdsCallbackHelper.notifyLoaded(it) }
        }
    }

    override fun invoke(p1: NativeAd) {
        onNativeAdLoaded(p1)
    }
}
