/*
 * Relays an Ad Manager native ad's lifecycle events. Clicks, closes, impressions and opens go to
 * the optional AdsListener. Load results clear the controller's loading state and log a tracking
 * event. Priority and ad unit id are read from mediationRef when each event fires, so they reflect
 * whatever mediation entry the reference holds at that moment.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.SdkMediationDetail
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import app.ads.core.SdkApplication
import kotlin.jvm.internal.Ref

/**
 * startTime is the base for the elapsed time reported by both load events.
 */
class NativeGamAdListener(
    val controller: NativeAdsGam,
    val startTime: Long,
    val mediationRef: Ref.ObjectRef<SdkMediationDetail?>,
    val callback: AdLoadListener?,
    val listener: AdsListener?
) : AdListener() {

    override fun onAdClicked() {
        super.onAdClicked()
        listener?.onClicked(false)
    }
    override fun onAdClosed() {
        super.onAdClosed()
        listener?.onClosed(false)
    }
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        DebugLog.log("BaseNativeAds NativeGam : loadMediationAds onAdFailedToLoad,${loadAdError.message} \n$loadAdError")
        // A failure notifies the load callback before clearing the loading flag.
        callback?.onAdFailedToLoad(false)
        controller.setLoading(false)
        // With no mediation entry, the event reports priority 0 and an empty ad unit id; the id is
        // trimmed of surrounding spaces.
        val priority = mediationRef.element?.priority ?: 0
        val adUnitId = mediationRef.element?.adUnitId(AdsName.AD_MANAGER.value)?.trim() ?: ""
        TrackingEventLogger.trackCustomEvent(
            SdkApplication.instance,
            TrackingEventName.AD_LOG_TRACK.value,
            "time" to IkmSdkUtils.elapsedTime(startTime).toString(),
            "priority" to priority.toString(),
            "adStatus" to StatusAdsResult.LOAD_FAIL.value,
            "message" to loadAdError.message,
            "errorCode" to "${loadAdError.code}",
            "adUnitId" to adUnitId,
            "adFormat" to AdsType.NATIVE_AD.value,
            "scriptName" to AdsScriptName.NATIVE_ADMOB_MEDIATION.value,
            "adName" to AdsName.AD_MANAGER.value,
        )
    }
    override fun onAdImpression() {
        super.onAdImpression()
        listener?.onImpression(false)
    }
    override fun onAdLoaded() {
        super.onAdLoaded()
        // On success only the loading flag is cleared and the event logged; this listener makes no
        // onAdLoaded call on callback.
        controller.adsLoading = false
        val priority = mediationRef.element?.priority ?: 0
        val adUnitId = mediationRef.element?.adUnitId(AdsName.AD_MANAGER.value)?.trim() ?: ""
        TrackingEventLogger.trackCustomEvent(
            SdkApplication.instance,
            TrackingEventName.AD_LOG_TRACK.value,
            "time" to IkmSdkUtils.elapsedTime(startTime).toString(),
            "priority" to priority.toString(),
            "adStatus" to StatusAdsResult.LOADED.value,
            "adUnitId" to adUnitId,
            "adFormat" to AdsType.NATIVE_AD.value,
            "scriptName" to AdsScriptName.NATIVE_ADMOB_MEDIATION.value,
            "adName" to AdsName.AD_MANAGER.value,
        )
        DebugLog.log("BaseNativeAds NativeGam : loadMediationAds onAdLoaded")
    }
    override fun onAdOpened() {
        super.onAdOpened()
        listener?.onOpened()
    }
}
