/*
 * On success the flag is cleared and the ad stored before the callback runs, so the callback
 * already sees the new item; on failure the flag is cleared and false reported. Both outcomes send
 * a load action and an AD_LOG_TRACK event with the time since requestTime and the trimmed unit id.
 * Paid events go to Adjust and to the SDK's revenue tracker.
 */
package com.google.sdk_bmik

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.meltato.android.sdk.model.dto.ActionAdsName
import com.meltato.android.sdk.model.dto.ActionWithAds
import com.meltato.android.sdk.model.dto.AdsPlatformFormatName
import com.meltato.android.sdk.model.dto.AdsPlatformName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.OpenAdsLoadedItem
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import app.ads.core.SdkApplication

/**
 * Load callback of AppOpenAdsManager.loadDefaultAds (Ad Manager): clears the manager's default
 * load flag, keeps a loaded ad as the priority-0 default item and reports both outcomes, as the
 * AdMob manager's AppOpenDefaultLoadCallback does.
 */
class DefaultAdLoadCallback(
    private val manager: AppOpenAdsManager,
    private val callback: AdsCallback?,
    private val screenName: String,
    private val adName: String,
    private val startTime: Long,
    private val requestTime: Long,
    private val adUnitId: String
) : AppOpenAd.AppOpenAdLoadCallback() {
    /**
     * Source tag stored on each item this callback adds.
     */
    private val source = "from_single_default"

    override fun onAdLoaded(ad: AppOpenAd) {
        DebugLog.log("AppOpenADMANAGER loadDefaultAds onAdLoaded ")
        super.onAdLoaded(ad)
        // Cleared first, so a new default load can start even if a later step throws.
        manager.isLoadingDefault = false
        ad.setOnPaidEventListener { trackPaidEvent(ad, it) }
        // Kept at priority 0, with startTime and the moment of loading.
        manager.loadedAds.add(OpenAdsLoadedItem(startTime, ad, 0, System.currentTimeMillis(), "ads_normal", source))
        // Sorting runs only with two or more items; a comparator failure is logged and does not
        // stop the callback.
        runCatching {
            if (manager.loadedAds.size > 1) {
                manager.loadedAds.sortWith(LoadedPriorityComparator())
            }
        }.onFailure { TrackingEventLogger.logException(it) }
        // Success goes to onLoaded and failure to onResult(false); onResult is never called on
        // success here.
        callback?.onLoaded()
        track(StatusAdsResult.LOADED)
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)
        manager.isLoadingDefault = false
        callback?.onResult(false)
        DebugLog.logError("AppOpenADMANAGER loadDefaultAds onAdFailedToLoad $error")
        // Failure events add the error's message and code, placed between adStatus and adUnitId.
        track(StatusAdsResult.LOAD_FAIL, "message" to error.message, "errorCode" to error.code.toString())
    }

    private fun track(status: StatusAdsResult, vararg failure: Pair<String, String>) {
        TrackingEventLogger.trackAdsAction(
            ActionAdsName.OPEN, status, screenName, ActionWithAds.LOAD_ADS, adName, startTime,
            AdsScriptName.OPEN_ADMANAGER_DEFAULT_NORMAL.value
        )
        // priority is always 0 here, matching the stored item.
        TrackingEventLogger.trackEvent(
            SdkApplication.instance, TrackingEventName.AD_LOG_TRACK.value,
            "time" to IkmSdkUtils.getElapsedTime(requestTime).toString(),
            "priority" to "0",
            "adStatus" to status.value,
            *failure,
            "adUnitId" to adUnitId.trim(),
            "adFormat" to AdsType.OPEN_AD.value,
            "scriptName" to AdsScriptName.OPEN_ADMANAGER_DEFAULT_NORMAL.value,
            "adName" to adName
        )
    }

    companion object {
        @JvmStatic
        fun trackPaidEvent(ad: AppOpenAd, adValue: AdValue) {
            DebugLog.log("AppOpenADMANAGER OnPaidEventListener ")
            val revenue = AdjustAdRevenue("admob_sdk")
            // Micros are divided by one million: 1500000 micros becomes 1.5 in the ad's currency.
            revenue.setRevenue(adValue.valueMicros / 1000000.0, adValue.currencyCode)
            Adjust.trackAdRevenue(revenue)
            // The same amount goes to the SDK's tracker; a null adapter class name is sent as
            // unknown.
            TrackingEventLogger.trackAdRevenue(
                AdsPlatformName.AD_MANAGER,
                "Ad_Manager",
                adValue.valueMicros / 1000000.0,
                adValue.currencyCode,
                ad.adUnitId,
                ad.responseInfo.mediationAdapterClassName ?: "unknown",
                AdsPlatformFormatName.OPEN_AD,
                "Open_Ad"
            )
        }
    }
}
