/*
 * Bridges AppLovin MAX native-loader events to the SDK's AdsListener, AdLoadListener and tracking.
 * The creator shares a one-shot success callback and a timeout Job through Ref.ObjectRef holders.
 * A success runs the callback with the MaxAd and clears it. A failure clears the timeout
 * reference, reports through AdsCallbackHelper, destroys the loader and logs LOAD_FAIL for the
 * normal MAX native script. An expiry destroys the loader and reports a close.
 */
package com.google.sdk_bmik

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import app.ads.core.SdkApplication
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref

internal class NativeMaxListener(
    val successCallbackRef: Ref.ObjectRef<((MaxAd) -> Unit)?>,
    val timeoutRef: Ref.ObjectRef<Job?>,
    val failCallback: AdLoadListener?,
    val adLoader: MaxNativeAdLoader,
    val startTime: Long,
    val adsDetail: AdsDetail,
    val listener: AdsListener?
) : MaxNativeAdListener() {
    override fun onNativeAdClicked(ad: MaxAd) {
        super.onNativeAdClicked(ad)
        listener?.onClicked(false)
    }

    override fun onNativeAdExpired(ad: MaxAd) {
        super.onNativeAdExpired(ad)
        DebugLog.log("BaseNativeAds NativeMAX  onAdHidden")
        // runCatching lets onClosed still reach the listener even if destroy throws.
        runCatching { adLoader.destroy() }
        listener?.onClosed(false)
    }

    override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
        super.onNativeAdLoadFailed(adUnitId, error)
        // Only the shared reference is dropped. This method does not cancel the Job.
        timeoutRef.element = null
        DebugLog.log("BaseNativeAds NativeMAX  onAdLoadFailed,code=" + error.code + ", me=" + error.message)
        failCallback?.let { AdsCallbackHelper.notifyFailed(it) }
        adLoader.destroy()
        TrackingEventLogger.trackCustomEvent(
            SdkApplication.context, TrackingEventName.AD_LOG_TRACK.value,
            Pair("time", IkmSdkUtils.elapsedTime(startTime).toString()),
            Pair("priority", "0"),
            Pair("adStatus", StatusAdsResult.LOAD_FAIL.value),
            Pair("message", error.message),
            Pair("errorCode", "${error.code}"),
            Pair(
                "adUnitId",
                adsDetail.adUnitId(AdsName.AD_MAX.value)
            ),
            Pair("adFormat", AdsType.NATIVE_AD.value),
            Pair("scriptName", AdsScriptName.NATIVE_MAX_NORMAL.value),
            Pair("adName", AdsName.AD_MAX.value)
        )
    }

    override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {
        super.onNativeAdLoaded(nativeAdView, ad)
        // The callback is invoked and then nulled, so the MaxAd is delivered at most once for each
        // callback the creator sets.
        successCallbackRef.element?.invoke(ad)
        successCallbackRef.element = null
        DebugLog.log("BaseNativeAds NativeMAX  onAdLoaded")
    }
}
