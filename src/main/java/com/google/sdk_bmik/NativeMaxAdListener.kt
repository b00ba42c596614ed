/*
 * Bridges MAX native loader events to the SDK callbacks. A successful load runs the one-shot
 * callback in loadedRef and then clears it. A failure clears failedRef, notifies the load
 * listener, destroys the loader and sends a LOAD_FAIL tracking event. Clicks and expiry go to
 * adCallback, and expiry also destroys the loader.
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
import kotlin.jvm.internal.Ref

class NativeMaxAdListener(
    val loadedRef: Ref.ObjectRef<((MaxAd) -> Unit)?>,
    val failedRef: Ref.ObjectRef<Any?>,
    val listener: AdLoadListener?,
    val loader: MaxNativeAdLoader,
    val startTime: Long,
    val adDetail: AdsDetail,
    val adCallback: AdsListener?
) : MaxNativeAdListener() {
    override fun onNativeAdClicked(ad: MaxAd) {
        super.onNativeAdClicked(ad)
        adCallback?.onClicked(false)
    }

    override fun onNativeAdExpired(ad: MaxAd) {
        super.onNativeAdExpired(ad)
        DebugLog.log("BaseNativeAds NativeMAX  onAdHidden")
        try {
            // Destroy is wrapped so that a thrown error is only logged and onClosed is still
            // reported.
            loader.destroy()
        } catch (e: Throwable) {
            TrackingEventLogger.logException(e)
        }
        adCallback?.onClosed(false)
    }

    override fun onNativeAdLoadFailed(ad: String, error: MaxError) {
        super.onNativeAdLoadFailed(ad, error)
        failedRef.element = null
        DebugLog.log("BaseNativeAds NativeMAX  onAdLoadFailed,code=${error.code}, me=${error.message}")
        listener?.let { AdsCallbackHelper.notifyFailed(it) }
        // The loader is destroyed before the tracking event is sent. The event carries the elapsed
        // time since startTime, the MAX ad unit from adDetail and a priority of 0.
        loader.destroy()
        TrackingEventLogger.trackCustomEvent(
            SdkApplication.getAppContext(), TrackingEventName.AD_LOG_TRACK.value,
            "time" to IkmSdkUtils.elapsedTimeSince(startTime).toString(),
            "priority" to "0",
            "adStatus" to StatusAdsResult.LOAD_FAIL.value,
            "message" to error.message,
            "errorCode" to error.code.toString(),
            "adUnitId" to adDetail.adUnitId(AdsName.AD_MAX.value),
            "adFormat" to AdsType.NATIVE_AD.value,
            "scriptName" to AdsScriptName.NATIVE_MAX_NORMAL.value,
            "adName" to AdsName.AD_MAX.value
        )
    }

    override fun onNativeAdLoaded(view: MaxNativeAdView?, ad: MaxAd) {
        super.onNativeAdLoaded(view, ad)
        val callback = loadedRef.element
        if (callback != null) {
            callback(ad)
        }
        // Cleared after the call so a later load event does not run the callback a second time.
        loadedRef.element = null
        DebugLog.log("BaseNativeAds NativeMAX  onAdLoaded")
    }
}
