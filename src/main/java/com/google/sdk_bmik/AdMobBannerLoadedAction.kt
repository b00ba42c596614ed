/*
 * Builds the loaded-ad record once an AdMob banner has loaded, then announces it. The record is
 * written into the shared holder before anyone is notified. Next come the banner loader, the load
 * listener and a tracking event. The holder is the state this action shares with whoever created
 * it, so code that reads the holder after any of these notifications finds the new record.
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
import app.ads.core.SdkApplication
import kotlin.jvm.internal.Ref

/**
 * Action invoked when an AdMob banner loads successfully.
 */
internal class AdMobBannerLoadedAction(
    private val loader: AdmobBannerAds,
    private val floorDetail: AdsFloorDetail,
    private val adView: com.google.android.gms.ads.AdView,
    private val callback: AdLoadListener,
    private val loadTime: Long,
    private val holder: Ref.ObjectRef<BaseLoadedAdsDto<*>?>
) : Function0<Unit> {
    override fun invoke() {
        onBannerLoaded()
    }

    /**
     * The order of steps is store in the holder, hand to the loader, notify the listener, then
     * log. Listeners therefore run only after the loader already knows about the ad.
     */
    fun onBannerLoaded() {
        val status = StatusAdsResult.LOADED
        DebugLog.log("BaseBannerAds BannerAdsMob : $status")
        // The ad unit id comes from the floor detail through FloorAdUnitHelper, and the record's
        // priority is copied from that floor.
        val dto = BaseLoadedAdsDto(
            FloorAdUnitHelper.getAdUnitId(AdsName.AD_MOB, floorDetail),
            true,
            adView,
            floorDetail.priority
        )
        holder.element = dto
        loader.notifyLoaded(dto)
        DebugLog.log("BaseBannerAds BannerAdsMob loadAdsCollapseNext onAdLoaded priority=${floorDetail.priority}")
        AdsCallbackHelper.notifyAdLoaded(callback)
        // The time value is the elapsed time since loadTime as computed by IkmSdkUtils, sent as a
        // string together with the floor priority and the LOADED status.
        TrackingEventLogger.log(
            SdkApplication.lock.getAppContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            Pair("time", IkmSdkUtils.getElapsedTime(loadTime).toString()),
            Pair("priority", floorDetail.priority.toString()),
            Pair("adStatus", status.value),
            Pair("adUnitId", floorDetail.adUnitId(AdsName.AD_MOB.value)),
            Pair("adFormat", AdsType.BANNER_AD.value),
            Pair("scriptName", AdsScriptName.BANNER_ADMOB_FLOOR2.value),
            Pair("adName", AdsName.AD_MOB.value)
        )
    }
}
