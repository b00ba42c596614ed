/*
 * Runs once an AdMob banner AdView has loaded. It wraps the view in a loaded-ads DTO, publishes
 * that DTO through loadedRef and the helper's loadedAds list, and notifies the optional listener.
 * It then logs a LOADED tracking event.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import app.ads.core.SdkApplication
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class BannerLoadedTracker2(
    private val adsHelper: com.google.sdk_bmik.AdmobBannerAds,
    private val adsDetail: AdsDetail,
    private val adView: com.google.android.gms.ads.AdView,
    private val listener: AdLoadListener?,
    private val startTime: Long,
    private val loadedRef: kotlin.jvm.internal.Ref.ObjectRef<Any?>
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        val adNetwork = AdsName.AD_MOB
        // The key comes from AdUnitIdResolver.buildKey for AdMob and this detail, and the DTO
        // holds true, the view itself and 0.
        val dto = BaseLoadedAdsDto(
            AdUnitIdResolver.buildKey(adNetwork, adsDetail), true, adView, 0
        )
        // Each invocation builds a new DTO, so every call appends one more entry to loadedAds.
        loadedRef.element = dto
        adsHelper.loadedAds.add(dto)
        listener?.onAdLoaded(false)

        // Elapsed time is measured from startTime, and priority comes from adsDetail.
        TrackingEventLogger.trackCustomEvent(
            SdkApplication.lock.getContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            *arrayOf(
                Pair("time", IkmSdkUtils.getElapsedTime(startTime).toString()),
                Pair("priority", adsDetail.priority.toString()),
                Pair("adStatus", StatusAdsResult.LOADED.value),
                Pair("adUnitId", adsDetail.adUnitId(adNetwork.value)),
                Pair("adFormat", AdsType.BANNER_AD.value),
                Pair("scriptName", AdsScriptName.BANNER_ADMOB_DEFAULT.value),
                Pair("adName", adNetwork.value)
            )
        )
        return Unit
    }
}
