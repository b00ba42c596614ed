/*
 * Runs when an Ad Manager banner for one floor finishes loading. It wraps the view with the
 * floor's ad unit and priority, and stores that entry in the caller's shared result holder and in
 * the owner's loaded list. It then notifies the listener and sends a tracking event with the
 * elapsed load time. Because the result holder is a Ref shared with the code that built this
 * action, that code sees the same loaded entry.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsFloorDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.android.gms.ads.admanager.AdManagerAdView
import app.ads.core.SdkApplication
import kotlin.jvm.internal.Ref

class BannerGamLoadedAction(
    private val owner: BannerGamAds,
    private val floorDetail: AdsFloorDetail,
    private val adView: AdManagerAdView,
    callback: AdLoadListener,
    private val startTime: Long,
    private val resultHolder: Ref.ObjectRef<BaseLoadedAdsDto<*>?>
) : () -> Unit {

    private val callback: AdLoadListener = callback

    override fun invoke() {
        logLoaded()
    }

    private fun logLoaded() {
        val loadedStatus = StatusAdsResult.LOADED
        DebugLog.log("BaseBannerAds BannerGam : $loadedStatus")

        val adName = AdsName.AD_MANAGER
        val ads = BaseLoadedAdsDto(FloorAdUnitHelper.getFloorAdUnitId(adName, floorDetail), true, adView,
            floorDetail.priority)
        // The holder is set before the owner and the listener hear of the ad, so anything that
        // reads it from those calls already sees this entry.
        resultHolder.element = ads
        owner.addLoadedAd(ads)
        DebugLog.log("BaseBannerAds BannerGam loadAdsNext onAdLoaded add ads priority=${floorDetail.priority}")
        DebugLog.log("BaseBannerAds BannerGam loadAdsNext onAdLoaded priority=${floorDetail.priority}")
        AdsCallbackHelper.notifyLoaded(callback)

        // The event is sent after the listener is notified. Its time field is
        // IkmSdkUtils.elapsedTime(startTime) as text, so it measures from the start time the
        // caller supplied.
        TrackingEventLogger.trackCustomEvent(
            SdkApplication.instance,
            TrackingEventName.AD_LOG_TRACK.getValue(),
            Pair("time", IkmSdkUtils.elapsedTime(startTime).toString()),
            Pair("priority", floorDetail.priority.toString()),
            Pair("adStatus", loadedStatus.getValue()),
            Pair("adUnitId", floorDetail.adUnitId(adName.getValue())),
            Pair("adFormat", AdsType.BANNER_AD.getValue()),
            Pair("scriptName", AdsScriptName.BANNER_ADMANAGER_FLOOR2.getValue()),
            Pair("adName", adName.getValue())
        )
    }
}
