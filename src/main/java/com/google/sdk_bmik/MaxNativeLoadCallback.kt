/*
 * Handles a successful AppLovin MAX native load by wrapping the ad and its loader in a loaded-ads
 * record. The record is stored in the shared ref and in adCache's loaded list, then the listener
 * is notified and a tracking event is logged. The class is itself a (MaxAd) -> Unit function, so
 * invoke only forwards to onAdLoaded.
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
import kotlin.jvm.internal.Ref

class MaxNativeLoadCallback(
    private val loadedAdRef: Ref.ObjectRef<Any?>,
    private val adsDetail: AdsDetail,
    private val maxNativeAdLoader: MaxNativeAdLoader,
    private val callback: AdLoadListener?,
    private val startTime: Long,
    private val adCache: BaseNativeAdsMax
) : (MaxAd) -> Unit {

    override fun invoke(p1: MaxAd) {
        onAdLoaded(p1)
    }

    fun onAdLoaded(ad: MaxAd) {
        // Overwrites any earlier record in loadedAdRef; the ad unit id is looked up in adsDetail
        // under the MAX network name.
        loadedAdRef.element = BaseLoadedAdsDto<Any>(
            adId = adsDetail.adUnitId(AdsName.AD_MAX.value),
            isLoaded = true,
            loadedAd = NativeMaxAdHolder(maxNativeAdLoader, ad)
        )
        //update status loaded
        (loadedAdRef.element as BaseLoadedAdsDto<*>?)?.isLoaded = true
        DebugLog.logDebug("BaseNativeAds NativeMAX  onAdLoaded callback, add l1=${(loadedAdRef.element as BaseLoadedAdsDto<*>?)?.isLoaded},adv=${(loadedAdRef.element as BaseLoadedAdsDto<*>?)?.loadedAd != null}")
        // A failure while adding to the cache list is swallowed here, so the listener is still
        // notified and the event still logged.
        runCatching {
            this.adCache.getLoadedAds().add(loadedAdRef.element as BaseLoadedAdsDto<Any>)
        }

        // Nothing is notified when callback is null.
        callback?.let { c ->
            AdLoadCallbacks.notifyAdLoaded(c)
        }

        // The time field is IkmSdkUtils.k applied to startTime and sent as a string; priority is
        // fixed at 0.
        TrackingEventLogger.trackCustomEvent(
            SdkApplication.lock.applicationContext,
            TrackingEventName.AD_LOG_TRACK.value,
            Pair(
                "time",
                IkmSdkUtils.k(startTime).toString()
            ),
            Pair("priority", "0"),
            Pair("adStatus", StatusAdsResult.LOADED.value),
            Pair("adUnitId", adsDetail.adUnitId(AdsName.AD_MAX.value)),
            Pair("adFormat", AdsType.NATIVE_AD.value),
            Pair("scriptName", AdsScriptName.NATIVE_MAX_NORMAL.value),
            Pair("adName", AdsName.AD_MAX.value),
        )
    }
}
