/*
 * Handles the outcome of one AdMob app-open load. On success it attaches a revenue listener to the
 * ad, adds the ad to the manager's loaded list with its priority and timing, re-sorts that list,
 * notifies the caller and logs. On failure it notifies the caller with false and logs the error.
 * Both paths clear the manager's mediationLoading flag first. Both also log the same tracking
 * fields, which come from the shared mediation-detail reference. Paid events go through
 * trackPaidEvent, which reports the revenue to Adjust and to the internal tracker.
 */
package com.google.sdk_bmik

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.meltato.android.sdk.model.dto.ActionAdsName
import com.meltato.android.sdk.model.dto.ActionWithAds
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsPlatformFormatName
import com.meltato.android.sdk.model.dto.AdsPlatformName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.OpenAdsLoadedItem
import com.meltato.android.sdk.model.dto.SdkMediationDetail
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.appopen.AppOpenAd
import app.ads.core.SdkApplication
import kotlin.jvm.internal.Ref

/**
 * mediationDetailRef is read when a callback fires, not at construction. So the detail the
 * reference holds when the load finishes supplies the priority and the ad unit id.
 */
class AppOpenLoadCallback2(
    private val loader: AppOpenAdManager,
    private val callback: AdsCallback?,
    private val screenName: String,
    private val adName: String,
    private val startTime: Long,
    private val timeout: Long,
    private val mediationDetailRef: Ref.ObjectRef<SdkMediationDetail?>,
) : AppOpenAd.AppOpenAdLoadCallback() {
    private val mediationSource = "from_mediation"

    override fun onAdLoaded(openAd: AppOpenAd) {
        DebugLog.logDebug("AppOpenAdmob loadMe onAdLoaded ")
        super.onAdLoaded(openAd)
        loader.mediationLoading = false
        // The listener is set before the ad is stored, so revenue from any later impression of
        // this ad instance is reported through trackPaidEvent.
        openAd.onPaidEventListener = OnPaidEventListener { trackPaidEvent(openAd, it) }
        // Priority falls back to 0 when no mediation detail is present. The item keeps both the
        // load start time and the time loading finished.
        loader.loadedAds.add(
            OpenAdsLoadedItem(
                startTime,
                openAd,
                mediationDetailRef.element?.priority ?: 0,
                System.currentTimeMillis(),
                "ads_normal",
                mediationSource
            )
        )
        // Sorting only runs with two or more items. runCatching keeps a comparator failure from
        // skipping the onLoaded callback and the tracking below.
        runCatching {
            val loadedAds = loader.loadedAds
            if (loadedAds.size > 1) {
                loadedAds.sortWith(LoadedPriorityComparator())
            }
        }
        // Called after sorting, so the caller sees the list already reordered.
        callback?.onLoaded()
        val status = StatusAdsResult.LOADED
        TrackingEventLogger.trackAdsAction(
            ActionAdsName.OPEN,
            status,
            screenName,
            ActionWithAds.LOAD_ADS,
            adName,
            startTime,
            AdsScriptName.OPEN_ADMOB_MEDIATION.value
        )
        // Empty string when there is no detail or no AdMob unit id; otherwise the id with
        // surrounding whitespace trimmed.
        val adUnit =
            mediationDetailRef.element?.adUnitId(AdsName.AD_MOB.value)?.trim()?.toString() ?: ""
        TrackingEventLogger.trackEvent(
            SdkApplication.instance, TrackingEventName.AD_LOG_TRACK.value,
            Pair("time", IkmSdkUtils.elapsedTime(timeout).toString()),
            Pair("priority", (mediationDetailRef.element?.priority ?: 0).toString()),
            Pair("adStatus", status.value),
            Pair("adUnitId", adUnit),
            Pair("adFormat", AdsType.OPEN_AD.value),
            Pair("scriptName", AdsScriptName.OPEN_ADMOB_MEDIATION.value),
            Pair("adName", adName),
        )
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)
        loader.mediationLoading = false
        // The caller hears of the failure before any logging, with false as the result.
        callback?.onResult(false)
        DebugLog.logError("AppOpenAdmob loadMe onAdFailedToLoad $error")
        val status = StatusAdsResult.LOAD_FAIL
        TrackingEventLogger.trackAdsAction(
            ActionAdsName.OPEN,
            status,
            screenName,
            ActionWithAds.LOAD_ADS,
            adName,
            startTime,
            AdsScriptName.OPEN_ADMOB_MEDIATION.value
        )

        val adUnit =
            mediationDetailRef.element?.adUnitId(AdsName.AD_MOB.value)?.trim()?.toString() ?: ""
        TrackingEventLogger.trackEvent(
            SdkApplication.instance, TrackingEventName.AD_LOG_TRACK.value,
            Pair("time", IkmSdkUtils.elapsedTime(timeout).toString()),
            Pair("priority", (mediationDetailRef.element?.priority ?: 0).toString()),
            Pair("adStatus", status.value),
            Pair("message", error.message),
            Pair("errorCode", error.code.toString()),
            Pair("adUnitId", adUnit),
            Pair("adFormat", AdsType.OPEN_AD.value),
            Pair("scriptName", AdsScriptName.OPEN_ADMOB_MEDIATION.value),
            Pair("adName", adName),
        )
    }

    companion object {
        @JvmStatic
        fun trackPaidEvent(
            openAd: AppOpenAd,
            adValue: AdValue
        ) {
            DebugLog.logDebug("AppOpenAdmob OnPaidEventListener ")
            val data = AdjustAdRevenue("admob_sdk")
            // Micros convert to currency units by dividing by one million; for example, 1,500,000
            // micros becomes 1.5.
            data.setRevenue(adValue.valueMicros / 1000000.0, adValue.currencyCode)
            Adjust.trackAdRevenue(data)
            // The same amount goes to the internal tracker. A missing mediation adapter class name
            // is recorded as unknown.
            TrackingEventLogger.trackAdRevenue(
                AdsPlatformName.AD_MOB,
                "Admob",
                adValue.valueMicros.toDouble() / 1_000_000.0,
                adValue.currencyCode,
                openAd.adUnitId,
                openAd.responseInfo.mediationAdapterClassName ?: "unknown",
                AdsPlatformFormatName.OPEN_AD,
                "Open_Ad"
            )
        }
    }
}
