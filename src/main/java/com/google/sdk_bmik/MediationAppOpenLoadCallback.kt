/*
 * Handles the result of one mediation app-open ad request made by AppOpenAdsManager. On success it
 * clears the manager's isLoadingMediation flag and attaches a paid-event listener that reports
 * revenue. It then adds the ad to the manager's shared loadedAds list, using the priority from
 * mediationHolder, re-sorts that list, tells the listener the ad is ready and logs tracking
 * events. On failure it clears the same flag, reports false to the listener and logs the error
 * code and message. The mediation detail is read from mediationHolder when a callback fires, not
 * when the object is built, so the holder can still be filled after construction.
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
 * One instance serves one load request: loadId and startTime identify it in tracking, and
 * placement and adName are passed unchanged to every tracking call.
 */
class MediationAppOpenLoadCallback(
    val manager: AppOpenAdsManager,
    val listener: AdsCallback?,
    val placement: String,
    val adName: String,
    val loadId: Long,
    val startTime: Long,
    val mediationHolder: Ref.ObjectRef<SdkMediationDetail?>,
) : AppOpenAd.AppOpenAdLoadCallback() {
    override fun onAdLoaded(p0: AppOpenAd) {
        DebugLog.logDebug(
            "AppOpenADMANAGER loadMe onAdLoaded "
        )
        super.onAdLoaded(p0)
        // Cleared first, so the flag is already false by the time the listener and the tracking
        // calls run.
        manager.isLoadingMediation = false
        // The listener fires for each paid impression of this ad, which can be long after loading;
        // see reportPaidEvent.
        p0.onPaidEventListener = OnPaidEventListener { adValue ->
           reportPaidEvent(p0, adValue)
        }

        // Store the loaded ad with its mediation priority
        val detail = mediationHolder.element
        // A missing mediation detail gives priority 0, which is used both for sorting loadedAds
        // and for the priority tracking field.
        val priority = detail?.priority ?: 0
        manager.loadedAds.add(
            OpenAdsLoadedItem(
                adsId = loadId,
                loadedAd = p0,
                priority = priority,
                loadedTime = System.currentTimeMillis(),
                adsRate = "ads_normal",
                adsFrom = source
            )
        )
        // runCatching swallows any exception from the sort, so the ad stays in the list even if
        // comparing fails; a single item needs no sort.
        runCatching {
            if (manager.loadedAds.size > 1) {
                manager.loadedAds.sortWith(LoadedPriorityComparator())
            }
        }
        // Success calls only onReady, while the failure path calls onStateChanged(false) instead.
        listener?.onReady()
        TrackingEventLogger.trackAdsAction(
            ActionAdsName.OPEN,
            StatusAdsResult.LOADED,
            placement,
            ActionWithAds.LOAD_ADS,
            adName,
            loadId,
            AdsScriptName.OPEN_ADMANAGER_MEDIATION.value
        )

        // time is the elapsed time since startTime; adUnitId falls back to an empty string when
        // there is no detail or no AD_MANAGER unit.
        TrackingEventLogger.trackEvent(
            SdkApplication.instance,
            TrackingEventName.AD_LOG_TRACK.value,
            "time" to IkmSdkUtils.elapsedTime(startTime).toString(),
            "priority" to (detail?.priority ?: 0).toString(),
            "adStatus" to StatusAdsResult.LOADED.value,
            "adUnitId" to (detail?.adUnitId(AdsName.AD_MANAGER.value)?.trim() ?: ""),
            "adFormat" to AdsType.OPEN_AD.value,
            "scriptName" to AdsScriptName.OPEN_ADMANAGER_MEDIATION.value,
            "adName" to adName,
        )
    }

    override fun onAdFailedToLoad(p0: LoadAdError) {
        super.onAdFailedToLoad(p0)
        // Nothing is added to loadedAds here, so ads loaded earlier stay the manager's only
        // candidates.
        manager.isLoadingMediation = false
        listener?.onStateChanged(false)
        DebugLog.logError("AppOpenADMANAGER loadMe onAdFailedToLoad $p0")

        TrackingEventLogger.trackAdsAction(
            ActionAdsName.OPEN,
            StatusAdsResult.LOAD_FAIL,
            placement,
            ActionWithAds.LOAD_ADS,
            adName,
            loadId,
            AdsScriptName.OPEN_ADMANAGER_MEDIATION.value
        )

        val detail = mediationHolder.element
        TrackingEventLogger.trackEvent(
            SdkApplication.instance,
            TrackingEventName.AD_LOG_TRACK.value,
            "time" to IkmSdkUtils.elapsedTime(startTime).toString(),
            "priority" to (detail?.priority ?: 0).toString(),
            "adStatus" to StatusAdsResult.LOAD_FAIL.value,
            "message" to p0.message,
            "errorCode" to p0.code.toString(),
            "adUnitId" to (detail?.adUnitId(AdsName.AD_MANAGER.value)?.trim() ?: ""),
            "adFormat" to AdsType.OPEN_AD.value,
            "scriptName" to AdsScriptName.OPEN_ADMANAGER_MEDIATION.value,
            "adName" to adName,
        )
    }

    /**
     * Written as adsFrom on each item this callback adds to loadedAds; it is initialized at
     * construction, before any callback can run.
     */
    val source = "from_mediation"

    companion object {
        @JvmStatic
        fun reportPaidEvent(p0: AppOpenAd, adValue: AdValue) {
            DebugLog.logDebug(
                "AppOpenADMANAGER OnPaidEventListener "
            )
            val adjustRevenue = AdjustAdRevenue("admob_sdk")
            adjustRevenue.setRevenue(adValue.valueMicros / 1000000.0, adValue.currencyCode)
            Adjust.trackAdRevenue(adjustRevenue)

            TrackingEventLogger.trackAdRevenue(
                AdsPlatformName.AD_MANAGER,
                "Ad_Manager",
                adValue.valueMicros / 1000000.0,
                adValue.currencyCode,
                p0.adUnitId,
                p0.responseInfo.mediationAdapterClassName ?: "unknown",
                AdsPlatformFormatName.OPEN_AD,
                "Open_Ad"
            )
        }
    }
}
