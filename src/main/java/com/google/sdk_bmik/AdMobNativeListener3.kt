/*
 * Connects the AdMob listener callbacks for one mediation native ad load to the SDK's listeners
 * and tracking. Clicks, closes, impressions and opens are passed to eventListener with a false
 * flag. A load success or failure clears the holder's isLoadingMediation flag and logs an
 * AD_LOG_TRACK event with priority, status, ad unit id, format and script name. A failure also
 * notifies loadListener and marks the holder not ready.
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

internal class AdMobNativeListener3(
    private val nativeAdHolder: NativeAdLoader,
    private val startTime: Long,
    private val mediationDetailRef: Ref.ObjectRef<SdkMediationDetail?>,
    private val loadListener: AdLoadListener?,
    private val eventListener: AdsListener?
) : AdListener() {

    override fun onAdClicked() {
        super.onAdClicked()
        eventListener?.onClicked(false)
    }

    override fun onAdClosed() {
        super.onAdClosed()
        eventListener?.onClosed(false)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        DebugLog.logDebug("BaseNativeAds NativeAdmob : loadMediationAds onAdFailedToLoad,${loadAdError.message} \n$loadAdError")
        // The flag is cleared before loadListener is notified, so code run from that callback sees
        // the mediation load as finished.
        nativeAdHolder.isLoadingMediation = false
        loadListener?.onAdFailedToLoad(false)
        nativeAdHolder.setReady(false)
        val loadTime = IkmSdkUtils.k(startTime).toString()
        // The detail is read from the shared ref when the callback fires, so a value set after
        // this listener was built is still used.
        val detail = mediationDetailRef.element
        // With no detail, priority is logged as 0.
        val priority = detail?.priority ?: 0

        TrackingEventLogger.trackCustomEvent(
            SdkApplication.instance,
            TrackingEventName.AD_LOG_TRACK.value,
            *arrayOf(
                "time" to loadTime,
                "priority" to priority.toString(),
                "adStatus" to StatusAdsResult.LOAD_FAIL.value,
                "message" to loadAdError.message,
                "errorCode" to loadAdError.code.toString(),
                "adUnitId" to (detail?.adUnitId(AdsName.AD_MOB.value)?.let {
                    it.trim()
                } ?: ""),
                "adFormat" to AdsType.NATIVE_AD.value,
                "scriptName" to AdsScriptName.NATIVE_ADMOB_MEDIATION.value,
                "adName" to AdsName.AD_MOB.value
            )
        )

    }

    override fun onAdImpression() {
        super.onAdImpression()
        eventListener?.onImpression(false)
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        nativeAdHolder.isLoadingMediation = false
        val loadTime = IkmSdkUtils.k(startTime).toString()
        // Read at callback time, like the failure path, with the same priority 0 and empty-id
        // fallbacks.
        val detail = mediationDetailRef.element
        val priority = detail?.priority ?: 0

        TrackingEventLogger.trackCustomEvent(
            SdkApplication.instance,
            TrackingEventName.AD_LOG_TRACK.value,
            *arrayOf(
                "time" to loadTime,
                "priority" to priority.toString(),
                "adStatus" to StatusAdsResult.LOADED.value,
                "adUnitId" to (detail?.adUnitId(AdsName.AD_MOB.value)?.let {
                    it.trim()
                } ?: ""),
                "adFormat" to AdsType.NATIVE_AD.value,
                "scriptName" to AdsScriptName.NATIVE_ADMOB_MEDIATION.value,
                "adName" to AdsName.AD_MOB.value
            )
        )

        DebugLog.logDebug("BaseNativeAds NativeAdmob : loadMediationAds onAdLoaded")
    }

    override fun onAdOpened() {
        super.onAdOpened()
        eventListener?.onOpened()
    }
}
