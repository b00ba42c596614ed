/*
 * Handles the result of one ad in a batch of app-open requests that AppOpenAdsManager runs in
 * parallel. All callbacks of the batch share counter, items and loadFlag. Each result, success or
 * failure, increments the counter and marks the matching entry in items, and successful ads are
 * also added to the manager's loadedAds list, sorted by LoadedPriorityComparator. The batch
 * finishes when targetCount results have arrived or when the highest-priority entry has loaded
 * successfully, and loadFlag makes sure the outer callback and the listener are told only once.
 * Until then each result hands control back to manager.loadAdsParallelCheck, and every result is
 * logged to TrackingEventLogger.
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
import com.meltato.android.sdk.model.dto.OpenAdsCheckLoadedItem
import com.meltato.android.sdk.model.dto.OpenAdsItemDetails
import com.meltato.android.sdk.model.dto.OpenAdsLoadedItem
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
 * counter and loadFlag are Ref holders and items is a list, all shared by the callbacks of one
 * batch, so a change made by one callback is seen by the others; targetCount is the number of
 * results the batch waits for.
 */
class ParallelAppOpenLoadCallback(
    val counter: Ref.IntRef,
    val items: ArrayList<OpenAdsCheckLoadedItem>,
    val targetCount: Int,
    val manager: AppOpenAdsManager,
    val loadFlag: Ref.BooleanRef,
    val callback: (String) -> Unit,
    val listener: AdsCallback?,
    val details: OpenAdsItemDetails,
    val placement: String,
    val adName: String,
    val loadId: Long,
    val scriptName: AdsScriptName,
    val startTime: Long,
    val requestPriority: Int,
    val loadSource: String,
) : AppOpenAd.AppOpenAdLoadCallback() {
    override fun onAdLoaded(p0: AppOpenAd) {
        super.onAdLoaded(p0)

        // Each paid event of this ad reports its revenue to Adjust and to TrackingEventLogger.
        p0.onPaidEventListener = OnPaidEventListener { adValue ->
            reportPaidEvent(p0, adValue)
        }
        // Tag the ad as higher when it matches the requested priority
        val itemPriority = if (requestPriority > 0 && requestPriority == details.priority) "ads_higher" else "ads_normal"
        // Unlike items, loadedAds holds only successfully loaded ads and belongs to the manager,
        // so other load paths add to it too.
        manager.loadedAds.add(OpenAdsLoadedItem(
            adsId = loadId,
            loadedAd = p0,
            priority = details.priority,
            loadedTime = System.currentTimeMillis(),
            adsRate = itemPriority,
            adsFrom = loadSource
        ))

        // Sort failures are swallowed, and the new ad is already in the list either way.
        runCatching {
            if (manager.loadedAds.size > 1) {
                manager.loadedAds.sortWith(LoadedPriorityComparator())
            }
        }

        DebugLog.logDebug(
            "AppOpenADMANAGER " +
                    "loadAdsParallel onAdLoaded priority=${details.priority}"
        )

        // Counted before any decision below, so the counter == targetCount check includes this
        // result.
        counter.element += 1
        // An entry matches only by both priority and AD_MANAGER ad unit id; if none matches,
        // nothing is marked and the highest-priority check below cannot see this load.
        val matchedItem = items.firstOrNull {
            it.priority == details.priority && 
            it.openAdId == details.adUnitId(AdsName.AD_MANAGER.value)
        }
        matchedItem?.let {
            it.isLoaded = true
            it.isLoadedSuccess = true
        }

        // Example: with targetCount 3, the third result to arrive ends the batch, whichever ads
        // succeeded.
        if (counter.element == targetCount) {
            manager.isLoadingAds = false

            // The flag is set before calling back, so any later callback of the same batch skips
            // reporting. isLoadingAds is still cleared each time.
            if (!loadFlag.element) {
                loadFlag.element = true
                callback("loaded")
                listener?.onReady()
            }
        } else {
            // Finish early once the highest-priority item has loaded
            val highestPriorityItem = items.maxByOrNull { it.priority }
            if (highestPriorityItem != null && highestPriorityItem.isLoaded && highestPriorityItem.isLoadedSuccess) {
                manager.isLoadingAds = false

                if (!loadFlag.element) {
                    loadFlag.element = true
                    callback("loaded")
                    listener?.onReady()
                }
            } else {
                // Reached once for each result that does not finish the batch, passing the shared
                // state and this callback's details as the current item.
                manager.loadAdsParallelCheck(
                    listAdsCheckLoaded = items,
                    callbackAdsOutside = loadFlag,
                    callbackAdsInside = callback,
                    originalCallback = listener,
                    currentAdsItem = details
                )
            }
        }

        // Logged for every loaded result, including those arriving after the batch was already
        // reported.
        TrackingEventLogger.trackAdsAction(
            ActionAdsName.OPEN,
            StatusAdsResult.LOADED,
            placement,
            ActionWithAds.LOAD_ADS,
            adName,
            loadId,
            scriptName.value
        )

        // Unlike the mediation callback, adUnitId is sent as returned, with no trim and no
        // empty-string fallback.
        TrackingEventLogger.trackEvent(
            SdkApplication.instance,
            TrackingEventName.AD_LOG_TRACK.value,
            "time" to IkmSdkUtils.elapsedTime(startTime).toString(),
            "priority" to details.priority.toString(),
            "adStatus" to StatusAdsResult.LOADED.value,
            "adUnitId" to details.adUnitId(AdsName.AD_MANAGER.value),
            "adFormat" to AdsType.OPEN_AD.value,
            "scriptName" to scriptName.value,
            "adName" to adName,
        )
    }

    override fun onAdFailedToLoad(p0: LoadAdError) {
        super.onAdFailedToLoad(p0)

        // Failures count toward targetCount just like successes.
        counter.element += 1
        
        // Update loading state for failed ad
        val failedItem = items.firstOrNull {
            it.priority == details.priority && 
            it.openAdId == details.adUnitId(AdsName.AD_MANAGER.value)
        }
        // Only isLoaded is set and isLoadedSuccess is left unchanged, so this failure by itself
        // cannot satisfy the early-finish test.
        failedItem?.isLoaded = true

        if (counter.element == targetCount) {
            manager.isLoadingAds = false

            if (!loadFlag.element) {
                loadFlag.element = true
                // On the last result the batch reports loaded if any entry succeeded; e.g.
                // priorities 3 and 1 with only 1 loaded gives loaded, and none loaded gives
                // load_fail with onStateChanged(false).
                val isLoaded = items.firstOrNull { it.isLoadedSuccess && it.isLoaded }
                if  (isLoaded != null) {
                    callback("loaded")
                    listener?.onReady()
                } else {
                    callback("load_fail")
                    listener?.onStateChanged(false)
                }
            }
        } else {
            // Finish early once the highest-priority item has loaded
            val highestPriorityItem = items.maxByOrNull { it.priority }
            // isLoadingAds is cleared each time this holds, even when loadFlag shows the batch was
            // already reported.
            if (highestPriorityItem != null && highestPriorityItem.isLoaded && highestPriorityItem.isLoadedSuccess) {
                manager.isLoadingAds = false

                if (!loadFlag.element) {
                    loadFlag.element = true
                    callback("loaded")
                    listener?.onReady()
                }
            } else {
                manager.loadAdsParallelCheck(
                    listAdsCheckLoaded = items,
                    callbackAdsOutside = loadFlag,
                    callbackAdsInside = callback,
                    originalCallback = listener,
                    currentAdsItem = details
                )
            }
        }

        // Logged after the decision, so countCallback already includes this failure.
        DebugLog.logDebug(
            "AppOpenADMANAGER " +
                    "loadAdsParallel onAdFailedToLoad " +
                    "countCallback=${counter.element}," +
                    "p:${details.priority}," +
                    "$p0"
        )

        TrackingEventLogger.trackAdsAction(
            ActionAdsName.OPEN,
            StatusAdsResult.LOAD_FAIL,
            placement,
            ActionWithAds.LOAD_ADS,
            adName,
            loadId,
            scriptName.value
        )

        TrackingEventLogger.trackEvent(
            SdkApplication.instance,
            TrackingEventName.AD_LOG_TRACK.value,
            "time" to IkmSdkUtils.elapsedTime(startTime).toString(),
            "priority" to details.priority.toString(),
            "adStatus" to StatusAdsResult.LOAD_FAIL.value,
            "message" to p0.message,
            "errorCode" to p0.code.toString(),
            "adUnitId" to details.adUnitId(AdsName.AD_MANAGER.value),
            "adFormat" to AdsType.OPEN_AD.value,
            "scriptName" to scriptName.value,
            "adName" to adName,
        )
    }

    companion object {
        @JvmStatic
        fun reportPaidEvent(p0: AppOpenAd, adValue: AdValue) {
            DebugLog.logDebug(
                "AppOpenADMANAGER loadAdsParallel OnPaidEventListener "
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
