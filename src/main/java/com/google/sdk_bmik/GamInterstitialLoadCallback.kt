/*
 * Handles the result of one Ad Manager interstitial request within a parallel load. A loaded ad
 * gets a paid-event listener that reports revenue to Adjust and TrackingEventLogger, and is then
 * added to the shared InterstitialAdManager list. Both outcomes increment a counter shared through
 * Ref.IntRef and compare it with totalAds. The caller's listener is notified when every request
 * has finished, or earlier when an ad ahead in loadedAds is already loaded. After that, no later
 * callback notifies it again.
 */
package com.google.sdk_bmik

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.meltato.android.sdk.model.dto.AdsFloorDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsPlatformFormatName
import com.meltato.android.sdk.model.dto.AdsPlatformName
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback
import kotlin.jvm.internal.Ref

class GamInterstitialLoadCallback(
    private val adsList: InterstitialAdManager,
    private val floorDetail: AdsFloorDetail,
    private val loadCounter: Ref.IntRef,
    private val totalAds: Int,
    private val callback: AdLoadListener
) : AdManagerInterstitialAdLoadCallback() {
    override fun onAdLoaded(interstitialAd: AdManagerInterstitialAd) {
        // Revenue arrives in micros and is divided by 1_000_000 for both reports, so 2_500_000
        // becomes 2.5; a missing mediation adapter class name is reported as unknown.
        interstitialAd.onPaidEventListener =
            OnPaidEventListener {
                val adjustAdRevenue =
                    AdjustAdRevenue("admob_sdk")
                adjustAdRevenue.setRevenue(
                    it.valueMicros.toDouble() / 1_000_000,
                    it.currencyCode,
                )
                TrackingEventLogger.trackAdRevenue(
                    AdsPlatformName.AD_MANAGER,
                    "Ad_Manager",
                    it.valueMicros.toDouble() / 1_000_000,
                    it.currencyCode,
                    interstitialAd.adUnitId,
                    interstitialAd.responseInfo.mediationAdapterClassName
                        ?: "unknown",
                    AdsPlatformFormatName.INTERSTITIAL,
                    "Interstitial",
                )
                Adjust.trackAdRevenue(adjustAdRevenue)
            }
        // The ad is added even when the batch has already finished early, so it still ends up in
        // loadedAds.
        adsList.addLoadedAd(
            BaseLoadedAdsDto(
                adId = FloorAdUnitHelper.getFloorAdUnitId(AdsName.AD_MANAGER, floorDetail),
                isLoaded = true,
                loadedAd = interstitialAd,
                priority = floorDetail.priority,
            ),
        )
        DebugLog.logWithInt("InterstitialAdGam fetAdsParallel onAdLoaded add ads priority=", floorDetail.priority)
        DebugLog.logWithInt("InterstitialAdGam fetAdsParallel onAdLoaded priority=", floorDetail.priority)
        // Example with totalAds 3: whichever callback arrives third brings the counter to 3 and
        // takes the completion branch.
        loadCounter.element++
        if (loadCounter.element == totalAds) {
            // Every request has finished
            InterstitialAdManager.resetParallelLoading(adsList)
            AdLoadCallbacks.notifyAdLoaded(callback)
        } else {
            // Finish early if an ad ahead of this one in the list (higher priority) is already loaded
            val currentIndex =
                adsList.loadedAds.indexOfFirst { it.adId == floorDetail.adUnitId(AdsName.AD_MANAGER.value) }
            val hasLoadedAdsWithHigherPriority =
                (0 until currentIndex).any { i ->
                    val ad = adsList.loadedAds.getOrNull(i)
                    ad?.isLoaded == true
                }
            if (hasLoadedAdsWithHigherPriority && loadCounter.element < totalAds) {
                // Setting the counter to totalAds + 1 means later increments never equal totalAds
                // (with totalAds 3 it goes 4, 5, 6) and fail the < totalAds test, so the listener
                // is notified only once.
                loadCounter.element = totalAds + 1
                InterstitialAdManager.resetParallelLoading(adsList)
                AdLoadCallbacks.notifyAdLoaded(callback)
            }
        }
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        // A failure counts as a finished request just as a load does, so the batch can still
        // complete.
        loadCounter.element++
        if (loadCounter.element == totalAds) {
            // Every request has finished; succeed if any ad loaded
            InterstitialAdManager.resetParallelLoading(adsList)
            // On completion, the outcome depends on whether any entry in loadedAds is marked
            // loaded, not on this request's own result.
            val loadOne = adsList.loadedAds.firstOrNull { it.isLoaded }
            if (loadOne != null) {
                AdLoadCallbacks.notifyAdLoaded(callback)
            } else {
                AdLoadCallbacks.notifyAdFailed(callback)
            }
        } else {
            // Finish early if an ad ahead of this one in the list (higher priority) is already loaded
            val currentIndex =
                adsList.loadedAds.indexOfFirst { it.adId == floorDetail.adUnitId(AdsName.AD_MANAGER.value) }
            val hasLoadedAdsWithHigherPriority =
                (0 until currentIndex).any { i ->
                    val ad = adsList.loadedAds.getOrNull(i)
                    ad?.isLoaded == true
                }
            // An early finish here still reports success, because it requires a loaded ad earlier
            // in the list.
            if (hasLoadedAdsWithHigherPriority && loadCounter.element < totalAds) {
                loadCounter.element = totalAds + 1
                InterstitialAdManager.resetParallelLoading(adsList)
                AdLoadCallbacks.notifyAdLoaded(callback)
            }
        }
        DebugLog.log("InterstitialAdGam fetAdsParallel onAdFailedToLoad priority=${floorDetail.priority},$loadAdError")
    }
}
