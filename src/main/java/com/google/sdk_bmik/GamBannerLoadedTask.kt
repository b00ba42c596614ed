/*
 * Runs when one of several parallel Ad Manager banner requests loads, sharing a counter with the
 * other tasks. It records the ad in the pool and the holder and bumps the counter. It may then end
 * parallel loading and notify the next listener, and finally it logs a tracking event.
 */
package com.google.sdk_bmik

import app.ads.core.SdkApplication
import com.meltato.android.sdk.model.dto.AdsFloorDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.android.gms.ads.admanager.AdManagerAdView
import kotlin.jvm.internal.Ref

internal class GamBannerLoadedTask(
    private val pool: BannerGamAds,
    private val floorDetail: AdsFloorDetail,
    private val gamAdView: AdManagerAdView,
    private val counter: Ref.IntRef,
    private val maxCount: Int,
    private val nextListener: AdLoadListener?,
    private val startTime: Long,
    private val holder: Ref.ObjectRef<BaseLoadedAdsDto<*>?>,
) : () -> Unit {

    override fun invoke() {
        trackLoaded()
    }

    private fun trackLoaded() {
        val adUnitId = FloorAdUnitHelper.getFloorAdUnitId(AdsName.AD_MANAGER, floorDetail)
        val loadedAds = BaseLoadedAdsDto(adUnitId, true, gamAdView, floorDetail.priority)

        holder.element = loadedAds
        pool.addLoadedAd(loadedAds)
        DebugLog.logWithInt(
            "BaseBannerAds BannerGam fetAdsParallel onAdLoaded add ads priority=",
            floorDetail.priority
        )

        // Loading ends once every request has returned, or once an ad ahead of this one is already loaded.
        counter.element++
        if (counter.element != maxCount) {
            // Finds this floor's position in the pool's loaded list by ad unit id; -1 means
            // absent, which makes the range below empty.
            val index = pool.getLoadedAds().indexOfFirst {
                it.adId == floorDetail.adUnitId(AdsName.AD_MANAGER.value)
            }
            // Any loaded record earlier in the list counts; for example, index 2 checks entries 0
            // and 1.
            val hasPreviousLoaded = (0 until index).any {
                pool.getLoadedAds().getOrNull(it)?.isLoaded == true
            }
            if (hasPreviousLoaded && counter.element < maxCount) {
                // Pushing the counter past maxCount means later increments never equal it and
                // always fail the less-than check, so tasks sharing this counter do not notify
                // again.
                counter.element = maxCount + 1
                pool.setLoadingParallel(false)
                // A null next listener skips notification, but loading still stops.
                nextListener?.let { AdLoadCallbacks.notifyAdLoaded(it) }
            }
        } else {
            // When the counter reaches exactly maxCount, for example 3 of 3, loading ends whatever
            // the list order.
            pool.setLoadingParallel(false)
            nextListener?.let { AdLoadCallbacks.notifyAdLoaded(it) }
        }

        val timeProcess = IkmSdkUtils.getElapsedTime(startTime).toString()
        val priority = floorDetail.priority.toString()
        TrackingEventLogger.trackCustomEvent(
            SdkApplication.instance,
            TrackingEventName.AD_LOG_TRACK.value,
            "time" to timeProcess,
            "priority" to priority,
            "adStatus" to StatusAdsResult.LOADED.value,
            "adUnitId" to floorDetail.adUnitId(AdsName.AD_MANAGER.value),
            "adFormat" to AdsType.BANNER_AD.value,
            "scriptName" to AdsScriptName.BANNER_ADMANAGER_FLOOR1.value,
            "adName" to AdsName.AD_MANAGER.value
        )
    }
}
