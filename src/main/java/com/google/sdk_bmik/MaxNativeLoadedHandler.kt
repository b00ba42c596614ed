/*
 * Runs when a MAX native ad finishes loading. It wraps the ad and its loader in a loaded-ad
 * record, publishes that record through loadedRef and the handler's loaded list, then notifies the
 * load listener. Last, it logs a LOADED tracking event with the time elapsed since startTime.
 * invoke only forwards to onMaxAdLoaded, so the object can be passed where a (MaxAd) -> Unit is
 * expected.
 */
package com.google.sdk_bmik

import app.ads.core.SdkApplication
import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

internal class MaxNativeLoadedHandler(
    val loadedRef: Ref.ObjectRef<BaseLoadedAdsDto<NativeMaxAdHolder>?>,
    val adsDetail: AdsDetail,
    val nativeAdLoader: MaxNativeAdLoader,
    val callback: AdLoadListener?,
    val startTime: Long,
    val adsListHandler: BaseNativeAdsMax,
) : Lambda<Unit>(1), (MaxAd) -> Unit {
    fun onMaxAdLoaded(p0: MaxAd) {
        loadedRef.element = BaseLoadedAdsDto(
            adsDetail.adUnitId(AdsName.AD_MAX.value), true,
            NativeMaxAdHolder(nativeAdLoader, p0)
        )
        loadedRef.element?.isLoaded = true
        DebugLog.log("BaseNativeAds NativeMAX ${" onAdLoaded callback, add l1=${loadedRef.element?.isLoaded},adv=${loadedRef.element?.loadedAd != null}"}")
        runCatching {
            // The cast to BaseLoadedAdsDto<Any> is unchecked. Any exception from the add is
            // dropped, and the listener below is still notified.
            adsListHandler.getLoadedAds().add(loadedRef.element as BaseLoadedAdsDto<Any>)
        }
        callback?.onAdLoaded(false)

        val adName = AdsName.AD_MAX
        TrackingEventLogger.trackCustomEvent(
            SdkApplication.lock.appContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            "time" to IkmSdkUtils.elapsedTimeSince(startTime).toString(),
            "priority" to "0",
            "adStatus" to StatusAdsResult.LOADED.value,
            "adUnitId" to adsDetail.adUnitId(adName.value),
            "adFormat" to AdsType.NATIVE_AD.value,
            "scriptName" to AdsScriptName.NATIVE_MAX_NORMAL.value,
            "adName" to adName.value,
        )
    }

    override fun invoke(p0: MaxAd) {
        onMaxAdLoaded(p0)
    }
}
