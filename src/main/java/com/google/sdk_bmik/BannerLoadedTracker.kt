/*
 * Handles a loaded Ad Manager banner. It wraps the view in a BaseLoadedAdsDto and shares that DTO
 * through dtoRef and the holder's loadedAds list. It then tells the listener and logs a tracking
 * event with the time elapsed since startTime.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.model.dto.SdkMediationDetail
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.android.gms.ads.admanager.AdManagerAdView
import kotlin.jvm.internal.Ref
import app.ads.core.SdkApplication

class BannerLoadedTracker(
    private val loadedAdsHolder: BannerGamAds,
    private val detailRef: Ref.ObjectRef<SdkMediationDetail?>,
    private val adView: AdManagerAdView,
    private val listener: AdLoadListener?,
    private val startTime: Long,
    private val dtoRef: Ref.ObjectRef<BaseLoadedAdsDto<*>?>
) : Function0<Unit> {
    override fun invoke() {
        // With no detail, the DTO gets an empty ad unit id and priority 0.
        val baseLoadedAdsDto = BaseLoadedAdsDto(
            (detailRef.element?.adUnitId(AdsName.AD_MANAGER.value) ?: "").trim(),
            true,
            adView,
            detailRef.element?.priority ?: 0
        )
        // Only priority 99 marks the ad as a "high" target; any other priority keeps the default
        // adsTarget.
        if (detailRef.element?.priority == 99) {
            baseLoadedAdsDto.adsTarget = "high"
        }
        baseLoadedAdsDto.adsName = "mediation"
        dtoRef.element = baseLoadedAdsDto
        loadedAdsHolder.loadedAds.add(baseLoadedAdsDto)
        // The listener hears about the load before the tracking event is sent.
        listener?.onAdLoaded(false)
        val timeSpent = IkmSdkUtils.getElapsedTime(startTime)
        // Here the adUnitId value is not trimmed, unlike the one stored in the DTO.
        val params = arrayOf(
            Pair("time", timeSpent.toString()),
            Pair("priority", "0"),
            Pair("adStatus", StatusAdsResult.LOADED.value),
            Pair("adUnitId", detailRef.element?.adUnitId(AdsName.AD_MANAGER.value) ?: ""),
            Pair("adFormat", AdsType.BANNER_AD.value),
            Pair("scriptName", AdsScriptName.BANNER_ADMANAGER_MEDIATION.value),
            Pair("adName", AdsName.AD_MANAGER.value)
        )
        TrackingEventLogger.trackCustomEvent(SdkApplication.instance, TrackingEventName.AD_LOG_TRACK.value, *params)
    }
}
