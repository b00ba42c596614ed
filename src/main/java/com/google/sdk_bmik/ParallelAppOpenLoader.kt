/*
 * Handles the result of one app-open ad among several requested in parallel. Several instances
 * share a counter, a list of check items, a completion flag and the AppOpenAdManager. Each
 * callback marks its check item and increments the counter. The batch finishes when every request
 * has answered or when the highest-priority item has loaded. Otherwise the decision passes to
 * checkParallelLoaded. The shared completed flag stops these callbacks from calling onResult and
 * loadCallback more than once. Loaded ads go into the manager's list, and paid events are reported
 * as revenue to Adjust and TrackingEventLogger.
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
import com.google.android.gms.ads.appopen.AppOpenAd
import app.ads.core.SdkApplication
import kotlin.jvm.internal.Ref

/**
 * targetCount is the number of parallel requests sharing counter, loadedItems and completed.
 * previousPriority decides whether a loaded ad is tagged ads_higher.
 */
class ParallelAppOpenLoader(
    private val counter: Ref.IntRef,
    private val loadedItems: ArrayList<OpenAdsCheckLoadedItem>,
    private val targetCount: Int,
    private val itemsHolder: AppOpenAdManager,
    private val completed: Ref.BooleanRef,
    private val onResult: (String) -> Unit,
    private val loadCallback: AdsCallback?,
    private val details: OpenAdsItemDetails,
    private val trackingId: String,
    private val adName: String,
    private val startTime: Long,
    private val scriptName: AdsScriptName,
    private val requestTime: Long,
    private val previousPriority: Int,
    private val adSource: String
) : AppOpenAd.AppOpenAdLoadCallback() {

    companion object {
        /**
         * Divides valueMicros by one million to get currency units, so 2500000 micros becomes 2.5.
         * If the response has no mediation adapter class, it logs "unknown".
         */
        @JvmStatic
        fun onPaidEvent(ad: AppOpenAd, value: AdValue) {
            DebugLog.log("AppOpenAdmob loadAdsParallel OnPaidEventListener ")
            val adjustAdRevenue = AdjustAdRevenue("admob_sdk")
            adjustAdRevenue.setRevenue(value.valueMicros.toDouble() / 1000000, value.currencyCode)
            Adjust.trackAdRevenue(adjustAdRevenue)
            TrackingEventLogger.trackAdRevenue(
                AdsPlatformName.AD_MOB,
                "Admob",
                value.valueMicros.toDouble() / 1000000,
                value.currencyCode,
                ad.adUnitId,
                ad.responseInfo.mediationAdapterClassName ?: "unknown",
                AdsPlatformFormatName.OPEN_AD,
                "Open_Ad"
            )
        }
    }

    override fun onAdLoaded(ad: AppOpenAd) {
        super.onAdLoaded(ad)
        // The listener is attached before the ad is stored, so revenue from any later showing of
        // this ad gets reported.
        ad.setOnPaidEventListener { onPaidEvent(ad, it) }
        // The tag is ads_higher only when previousPriority is positive and equals this priority.
        // For example, previous 3 and priority 3 gives ads_higher, while previous 0 always gives
        // ads_normal.
        itemsHolder.loadedAds.add(
            OpenAdsLoadedItem(
                startTime,
                ad,
                details.priority,
                System.currentTimeMillis(),
                if (previousPriority > 0 && previousPriority == details.priority) {
                    "ads_higher"
                } else {
                    "ads_normal"
                },
                adSource
            )
        )
        // A sorting exception is swallowed, so the completion bookkeeping below still runs.
        runCatching {
            if (itemsHolder.loadedAds.size > 1) {
                itemsHolder.loadedAds.sortWith(LoadedPriorityComparator())
            }
        }
        DebugLog.log(
            "AppOpenAdmob loadAdsParallel onAdLoaded priority=" +
                details.priority
        )
        // Each callback counts once, whether it succeeds or fails, so the counter reaches
        // targetCount only after every request has answered.
        counter.element++
        val loadedItem = loadedItems.find {
            // The check item is matched by priority and AdMob unit id. If nothing matches, no item
            // is marked, but the counter has still advanced.
            it.priority == details.priority && it.openAdId == details.adUnitId(AdsName.AD_MOB.value)
        }
        loadedItem?.isLoaded = true
        loadedItem?.isLoadedSuccess = true

        // With targetCount 3, the third callback ends the batch. Since this ad just loaded, the
        // result here is always "loaded".
        if (counter.element == targetCount) {
            itemsHolder.removeExpiredAds()
            itemsHolder.isLoading = false
            if (!completed.element) {
                completed.element = true
                onResult("loaded")
                loadCallback?.onReady()
            }
        } else {
            // Finish early once the highest-priority ad has loaded successfully
            val maxPriorityItem = loadedItems.maxByOrNull { it.priority }
            // maxByOrNull picks the first item with the highest priority. With priorities 1, 2 and
            // 3, a successful load of priority 3 ends the batch while 1 and 2 are still pending.
            // If two items share the top priority, only the first one counts.
            val canShowLoadedItem = maxPriorityItem?.isLoaded == true && maxPriorityItem.isLoadedSuccess
            if (canShowLoadedItem) {
                itemsHolder.removeExpiredAds()
                itemsHolder.isLoading = false
                if (!completed.element) {
                    completed.element = true
                    onResult("loaded")
                    loadCallback?.onReady()
                }
            } else {
                // Neither end condition holds, so the manager's checkParallelLoaded gets the
                // shared state and decides whether to report.
                itemsHolder.checkParallelLoaded(
                    loadedItems,
                    completed,
                    onResult,
                    loadCallback,
                    details
                )
            }
        }

        // Tracking runs after the completion logic, whether or not this callback finished the
        // batch.
        TrackingEventLogger.trackAdsAction(
            ActionAdsName.OPEN,
            StatusAdsResult.LOADED,
            trackingId,
            ActionWithAds.LOAD_ADS,
            adName,
            startTime,
            scriptName.value
        )

        TrackingEventLogger.trackEvent(
            SdkApplication.instance,
            TrackingEventName.AD_LOG_TRACK.value,
            "time" to IkmSdkUtils.getElapsedTime(requestTime).toString(),
            "priority" to details.priority.toString(),
            "adStatus" to StatusAdsResult.LOADED.value,
            "adUnitId" to details.adUnitId(AdsName.AD_MOB.value),
            "adFormat" to AdsType.OPEN_AD.value,
            "scriptName" to scriptName.value,
            "adName" to adName
        )
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)
        counter.element++
        val loadedItem = loadedItems.find {
            it.priority == details.priority && it.openAdId == details.adUnitId(AdsName.AD_MOB.value)
        }
        // Only isLoaded is set, so the item counts as answered but not as a successful load.
        loadedItem?.isLoaded = true

        if (counter.element == targetCount) {
            itemsHolder.removeExpiredAds()
            itemsHolder.isLoading = false
            if (!completed.element) {
                completed.element = true
                // The outcome depends on whether any item loaded successfully. For example, if two
                // of three requests failed but the third loaded earlier, the result is "loaded".
                // If all failed, the result is "load_fail" and onStateChanged(false).
                val loaded = loadedItems.firstOrNull { it.isLoadedSuccess && it.isLoaded } != null
                if (loaded) {
                    onResult("loaded")
                    loadCallback?.onReady()
                } else {
                    onResult("load_fail")
                    loadCallback?.onStateChanged(false)
                }
            }
        } else {
            // Finish early once the highest-priority ad has loaded successfully
            val maxPriorityItem = loadedItems.maxByOrNull { it.priority }
            // A failure can still end the batch here if the highest-priority item already loaded
            // but completion had not yet been reached.
            val canShowLoadedItem = maxPriorityItem?.isLoaded == true && maxPriorityItem.isLoadedSuccess
            if (canShowLoadedItem) {
                itemsHolder.removeExpiredAds()
                itemsHolder.isLoading = false
                if (!completed.element) {
                    completed.element = true
                    onResult("loaded")
                    loadCallback?.onReady()
                }
            } else {
                itemsHolder.checkParallelLoaded(
                    loadedItems,
                    completed,
                    onResult,
                    loadCallback,
                    details
                )
            }
        }
        DebugLog.log(
            "AppOpenAdmob loadAdsParallel onAdFailedToLoad countCallback=" +
                counter.element +
                ",p:" +
                details.priority +
                "," +
                error
        )
        TrackingEventLogger.trackAdsAction(
            ActionAdsName.OPEN,
            StatusAdsResult.LOAD_FAIL,
            trackingId,
            ActionWithAds.LOAD_ADS,
            adName,
            startTime,
            scriptName.value
        )

        // Unlike the success event, this event also carries the error message and code.
        TrackingEventLogger.trackEvent(
            SdkApplication.instance,
            TrackingEventName.AD_LOG_TRACK.value,
            "time" to IkmSdkUtils.getElapsedTime(requestTime).toString(),
            "priority" to details.priority.toString(),
            "adStatus" to StatusAdsResult.LOAD_FAIL.value,
            "message" to error.message,
            "errorCode" to error.code.toString(),
            "adUnitId" to details.adUnitId(AdsName.AD_MOB.value),
            "adFormat" to AdsType.OPEN_AD.value,
            "scriptName" to scriptName.value,
            "adName" to adName
        )
    }
}
