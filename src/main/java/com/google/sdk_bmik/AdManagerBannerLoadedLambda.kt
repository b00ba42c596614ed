/*
 * Turns a successful Ad Manager banner load into a result record holding the ad unit id, a loaded
 * flag, the view and priority 0. The record goes into the shared result reference and the loader's
 * loadedAds list before the listener is told. The handler is a no-argument function, so it can be
 * passed where a load-complete callback is expected, and it ends by logging a tracking event.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsDetail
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

/**
 * All inputs are fixed at construction, so invoke can run later; resultRef is the reference the
 * creating code passed in and can read after the load.
 */
internal class AdManagerBannerLoadedLambda(
    val loader: BannerGamAds,
    val adsDetail: AdsDetail,
    val adView: AdManagerAdView,
    val callback: AdLoadListener?,
    val startTime: Long,
    val resultRef: Ref.ObjectRef<BaseLoadedAdsDto<*>?>
) : () -> Unit {
    override fun invoke() {
        // The last argument is the priority, used the same way as in the floor handler; here it is
        // always 0, matching the priority the tracking event reports.
        val loadedAdDto = BaseLoadedAdsDto(
            AdUnitIdResolver.getAdUnitId(AdsName.AD_MANAGER, adsDetail),
            true,
            adView,
            0
        )
        // The reference and list are filled before onAdLoaded, so code reacting to the listener
        // can already find the loaded record.
        resultRef.element = loadedAdDto
        loader.loadedAds.add(loadedAdDto)
        callback?.onAdLoaded(false)
        // Elapsed time is measured from the startTime given to the constructor.
        TrackingEventLogger.trackCustomEvent(
            SdkApplication.instance,
            TrackingEventName.AD_LOG_TRACK.value,
            "time" to IkmSdkUtils.getElapsedTime(startTime).toString(),
            "priority" to 0.toString(),
            "adStatus" to StatusAdsResult.LOADED.value,
            "adUnitId" to adsDetail.adUnitId(AdsName.AD_MANAGER.value),
            "adFormat" to AdsType.BANNER_AD.value,
            "scriptName" to AdsScriptName.BANNER_ADMANAGER_NORMAL.value,
            "adName" to AdsName.AD_MANAGER.value
        )
    }
}
