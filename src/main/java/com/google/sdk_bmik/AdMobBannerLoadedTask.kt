/*
 * Runs as a no-argument callback once an AdMob banner has loaded. It wraps the view with its
 * floor's ad unit and priority, and stores that record in both the shared holder and the banner
 * pool. It then notifies the next listener and logs a tracking event with the elapsed load time.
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
import com.google.android.gms.ads.AdView
import kotlin.jvm.internal.Ref
import com.google.sdk_bmik.DebugLog

internal class AdMobBannerLoadedTask(
    private val callback: BaseBannerAds,
    private val floorDetail: AdsFloorDetail,
    private val adView: AdView,
    private val nextListener: AdLoadListener,
    private val startTime: Long,
    private val holder: Ref.ObjectRef<BaseLoadedAdsDto<*>>,
) : () -> Unit {

    override fun invoke() {
        trackLoaded()
    }

    private fun trackLoaded() {
        val status = StatusAdsResult.LOADED
        DebugLog.logDebug("BaseBannerAds BannerAdsMob : $status")
        val adName = AdsName.AD_MOB
        val adUnitId = FloorAdUnitHelper.getFloorAdUnitId(adName, floorDetail)
        // The true flag marks the record as loaded, and the priority is carried over from the
        // floor.
        val loadedAds = BaseLoadedAdsDto(adUnitId, true, adView, floorDetail.priority)

        // Writing to the shared holder exposes the record to anything else holding the same
        // reference.
        holder.element = loadedAds
        callback.addLoadedAd(loadedAds)
        DebugLog.logWithInt(
            "BaseBannerAds BannerAdsMob loadAdsNext onAdLoaded add ads priority=",
            floorDetail.priority
        )
        DebugLog.logWithInt(
            "BaseBannerAds BannerAdsMob loadAdsNext onAdLoaded priority=",
            floorDetail.priority
        )
        // The next listener is notified only after the ad is already in the pool and the holder.
        AdLoadCallbacks.notifyAdLoaded(nextListener)

        // Elapsed time is measured from the start time passed in, and it is turned into a string
        // along with the priority for the event's string parameters.
        val timeProcess = IkmSdkUtils.getElapsedTime(startTime).toString()
        val priority = floorDetail.priority.toString()
        TrackingEventLogger.trackCustomEvent(SdkApplication.lock.getAppContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            "time" to timeProcess,
            "priority" to priority,
            "adStatus" to status.value,
            "adUnitId" to floorDetail.adUnitId(adName.value),
            "adFormat" to AdsType.BANNER_AD.value,
            "scriptName" to AdsScriptName.BANNER_ADMOB_FLOOR2.value,
            "adName" to adName.value
        )
    }
}
