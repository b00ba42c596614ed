/*
 * Handles the outcome of one AdMob interstitial request in a parallel floor fetch, where several
 * callbacks share one Ref.IntRef counter and the controller's loaded list. Each success or failure
 * increments the counter. When it reaches maxLoads, the fetch is finished and the listener is
 * told. Before that, a loaded entry ahead of this floor's ad unit in the list ends the fetch
 * early. Paid events go to the internal revenue tracker and to Adjust.
 */
package com.google.sdk_bmik

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.meltato.android.sdk.model.dto.AdsFloorDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsPlatformFormatName
import com.meltato.android.sdk.model.dto.AdsPlatformName
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import kotlin.jvm.internal.Ref

class AdMobInterstitialLoadCallback(
    private val loadedAdsList: InterstitialAdMobController,
    private val floorDetail: AdsFloorDetail,
    private val loadCounter: Ref.IntRef,
    private val maxLoads: Int,
    callback: AdLoadListener,
) : InterstitialAdLoadCallback() {

    private val callback: AdLoadListener = callback

    companion object {
        @JvmStatic
        fun onPaidEvent(ad: InterstitialAd, value: AdValue) {
            val adjustAd = AdjustAdRevenue("admob_sdk").apply {
                // Micros become currency units, e.g. 25000 micros gives 0.025, and the same value
                // is passed to both trackers.
                setRevenue(value.valueMicros / 1000000.0, value.currencyCode)
            }
            TrackingEventLogger.trackAdRevenue(
                AdsPlatformName.AD_MOB,
                "Admob",
                value.valueMicros / 1000000.0,
                value.currencyCode,
                ad.adUnitId,
                ad.responseInfo.mediationAdapterClassName ?: "unknown",
                AdsPlatformFormatName.INTERSTITIAL,
                "Interstitial",
            )
            Adjust.trackAdRevenue(adjustAd)
        }
    }

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        interstitialAd.setOnPaidEventListener { onPaidEvent(interstitialAd, it) }
        loadedAdsList.addLoadedAd(
            BaseLoadedAdsDto(
                FloorAdUnitHelper.getFloorAdUnitId(AdsName.AD_MOB, floorDetail),
                true,
                interstitialAd,
                floorDetail.priority,
            )
        )
        DebugLog.logWithInt("InterstitialAdMob fetAdsParallel onAdLoaded add ads priority=", floorDetail.priority)
        DebugLog.logWithInt("InterstitialAdMob fetAdsParallel onAdLoaded priority=", floorDetail.priority)
        // The counter is shared by every parallel request, so it counts finished requests across
        // all floors and not just this one.
        loadCounter.element++
        if (loadCounter.element == maxLoads) {
            loadedAdsList.setFloorAdsShowing(false)
            AdLoadCallbacks.notifyAdLoaded(callback)
            return
        }
        // A higher-priority floor that is already loaded ends the parallel fetch early.
        val indexOf = loadedAdsList.loadedAdsList.indexOfFirst { it.adId == floorDetail.adUnitId(AdsName.AD_MOB.value) }
        var aBoolean = false
        var i = 0
        while (true) {
            if (i >= indexOf) {
                aBoolean = false
                break
            }
            // Only entries at lower indexes than this floor's own entry are checked; entries that
            // exist but are not loaded are passed over.
            if (loadedAdsList.loadedAdsList.getOrNull(i)?.isLoaded == true) {
                aBoolean = true
                break
            }
            i++
        }
        if (aBoolean && loadCounter.element < maxLoads) {
            // Setting maxLoads + 1 marks the fetch as done: the equality test and the < maxLoads
            // test both fail for every later callback.
            loadCounter.element = maxLoads + 1
            loadedAdsList.setFloorAdsShowing(false)
            AdLoadCallbacks.notifyAdLoaded(callback)
        } else {
            return
        }
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        loadCounter.element++
        if (loadCounter.element == maxLoads) {
            loadedAdsList.setFloorAdsShowing(false)
            // On the last failure the listener still hears loaded if any earlier request
            // succeeded, e.g. two successes then one failure with maxLoads 3.
            if (loadedAdsList.loadedAdsList.any { it.isLoaded }) {
                AdLoadCallbacks.notifyAdLoaded(callback)
            } else {
                AdLoadCallbacks.notifyAdFailed(callback)
            }
        } else {
            // This is the same early-finish scan as on success, so a failure can also end the
            // fetch once a higher entry is loaded.
            val indexOf = loadedAdsList.loadedAdsList.indexOfFirst { it.adId == floorDetail.adUnitId(AdsName.AD_MOB.value) }
            var aBoolean = false
            var i = 0
            while (true) {
                if (i >= indexOf) {
                    aBoolean = false
                    break
                }
                if (loadedAdsList.loadedAdsList.getOrNull(i)?.isLoaded == true) {
                    aBoolean = true
                    break
                }
                i++
            }
            if (aBoolean && loadCounter.element < maxLoads) {
                loadCounter.element = maxLoads + 1
                loadedAdsList.setFloorAdsShowing(false)
                AdLoadCallbacks.notifyAdLoaded(callback)
            }
        }
        DebugLog.logDebug("InterstitialAdMob fetAdsParallel onAdFailedToLoad priority=${floorDetail.priority},$loadAdError")
    }
}
