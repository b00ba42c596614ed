/*
 * Finishes a MAX banner load. It marks the record loaded and adds it once to the store's loaded
 * list, stopping auto refresh at that moment. It then notifies the listener and logs a LOADED
 * tracking event.
 */
package com.google.sdk_bmik

import com.applovin.mediation.ads.MaxAdView
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import app.ads.core.SdkApplication

/**
 * Function0 invoked when a MAX banner has loaded.
 */
internal class BannerLoadedAction(
    private val ad: BaseLoadedAdsDto<*>,
    private val callback: AdLoadListener?,
    private val loadTime: Long,
    private val adsDetail: AdsDetail,
    private val adsStore: BaseBannerAds,
    private val adView: MaxAdView
) : Function0<Unit> {
    override fun invoke() {
        // The record is flagged loaded even if the list update below fails.
        ad.isLoaded = true
        // runCatching swallows any exception from stopAutoRefresh or the list operations, so the
        // listener call and tracking below still run.
        runCatching {
            // The contains check keeps the record from being listed twice. It also means auto
            // refresh is stopped only on the first delivery.
            if (!adsStore.loadedAds.contains(ad)) {
                adView.stopAutoRefresh()
                adsStore.loadedAds.add(ad)
            }
        }
        callback?.onAdLoaded(false)
        // Priority is always reported as "0" here, unlike the floor-based loaders that report the
        // floor's priority.
        TrackingEventLogger.trackCustomEvent(
            SdkApplication.instance,
            TrackingEventName.AD_LOG_TRACK.value,
            Pair("time", IkmSdkUtils.getElapsedTime(loadTime).toString()),
            Pair("priority", "0"),
            Pair("adStatus", StatusAdsResult.LOADED.value),
            Pair("adUnitId", adsDetail.adUnitId(AdsName.AD_MAX.value)),
            Pair("adFormat", AdsType.BANNER_AD.value),
            Pair("scriptName", AdsScriptName.BANNER_MAX_NORMAL.value),
            Pair("adName", AdsName.AD_MAX.value)
        )
    }
}
