/*
 * Invoked as a no-argument function after a collapsible AdMob banner has loaded. The new DTO ends
 * up in two places: the dtoRef slot, which the creator of this action also holds, and the cache's
 * loadedAds list. Only after both writes is the listener called and the LOADED event logged.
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
import com.google.android.gms.ads.AdView
import app.ads.core.SdkApplication
import kotlin.jvm.internal.Ref

/**
 * Handles the success path of a collapsible AdMob banner load: stores the loaded view,
 * notifies the caller, and reports a tracking event.
 */
class BannerLoadedTrackingAction(
    private val cache: AdmobBannerAds,
    private val detail: AdsDetail,
    private val view: AdView,
    private val listener: AdLoadListener?,
    private val startTime: Long,
    private val dtoRef: Ref.ObjectRef<BaseLoadedAdsDto<*>?>,
) : () -> Unit {

    override fun invoke() {
        val newAd = BaseLoadedAdsDto(
            AdUnitIdResolver.getAdUnitId(AdsName.AD_MOB, detail),
            true,
            view,
            0,
        )
        // Written before the listener fires, so the DTO is already in place during the callback.
        dtoRef.element = newAd
        cache.loadedAds.add(newAd)

        // A null listener skips the notification; false is passed as the isGam flag.
        listener?.onAdLoaded(false)

        // time is the elapsed value since startTime turned into a string, and priority is always
        // "0".
        TrackingEventLogger.trackCustomEvent(
            SdkApplication.lock.appContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            "time" to IkmSdkUtils.elapsedSince(startTime).toString(),
            "priority" to "0",
            "adStatus" to StatusAdsResult.LOADED.value,
            "adUnitId" to detail.adUnitId(AdsName.AD_MOB.value),
            "adFormat" to AdsType.BANNER_AD.value,
            "scriptName" to AdsScriptName.BANNER_ADMOB_COLLAPSIBLE.value,
            "adName" to AdsName.AD_MOB.value,
        )
    }
}
