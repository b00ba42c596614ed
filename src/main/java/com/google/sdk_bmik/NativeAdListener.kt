/*
 * Listens to one backup native ad from AdMob. Clicks, closes, impressions and opens are passed to
 * the optional ads listener. A load failure goes to the load callback, and both load outcomes are
 * sent as tracking events with priority 0.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BackUpAdsDto
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import app.ads.core.SdkApplication
import kotlin.jvm.internal.Ref

class NativeAdListener(
    private val startTime: Long,
    private val backUpAd: BackUpAdsDto,
    private val callback: AdLoadListener?,
    private val helper: NativeAdLoader,
    private val adsListener: AdsListener?,
    private val loadedAdHolder: Ref.ObjectRef<BaseLoadedAdsDto<*>?>
) : AdListener() {
    override fun onAdClicked() {
        super.onAdClicked()
        adsListener?.onClicked(false)
        // The holder is shared with the loader, so its element is read at click time. If nothing
        // has been stored yet, the null-safe call skips the per-ad click notice.
        val currentAd = loadedAdHolder.element
        currentAd?.listener?.onAdClicked(currentAd.adsName)
    }

    override fun onAdClosed() {
        super.onAdClosed()
        adsListener?.onClosed(false)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        DebugLog.log("BaseNativeAds loadDefaultAd Native Ads mod onAdFailedToLoad,${loadAdError.message} \n${loadAdError}")
        // The failure is reported to the callback before tracking, so a thrown tracking call
        // cannot stop the notice.
        callback?.onAdFailedToLoad(false)
        TrackingEventLogger.trackCustomEvent(SdkApplication.instance,
            TrackingEventName.AD_LOG_TRACK.value,
            "time" to IkmSdkUtils.k(startTime).toString(),
            "priority" to 0.toString(),
            "adStatus" to StatusAdsResult.LOAD_FAIL.value,
            "message" to loadAdError.message,
            "errorCode" to loadAdError.code.toString(),
            "adUnitId" to backUpAd.adUnitId(AdsName.AD_MOB.value).trim(),
            "adFormat" to AdsType.NATIVE_AD.value,
            "scriptName" to AdsScriptName.NATIVE_ADMOB_NORMAL.value,
            "adName" to AdsName.AD_MOB.value
        )
    }

    override fun onAdImpression() {
        super.onAdImpression()
        adsListener?.onImpression(false)
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        // On success, this listener only sends the tracking event and writes the debug log. It
        // calls no callback here.
        TrackingEventLogger.trackCustomEvent(SdkApplication.instance,
            TrackingEventName.AD_LOG_TRACK.value,
            "time" to IkmSdkUtils.k(startTime).toString(),
            "priority" to 0.toString(),
            "adStatus" to StatusAdsResult.LOADED.value,
            "adUnitId" to backUpAd.adUnitId(AdsName.AD_MOB.value).trim(),
            "adFormat" to AdsType.NATIVE_AD.value,
            "scriptName" to AdsScriptName.NATIVE_ADMOB_NORMAL.value,
            "adName" to AdsName.AD_MOB.value
        )
        DebugLog.log("BaseNativeAds loadDefaultAd Native Ads mod onAdLoaded")
    }

    override fun onAdOpened() {
        super.onAdOpened()
        adsListener?.onOpened()
    }
}
