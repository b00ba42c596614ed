/*
 * Loads and shows AppLovin MAX banners using the loadedAds pool inherited from BaseBannerAds.
 * loadBanner builds a MaxAdView sized for phone or tablet and wires revenue reporting and a load
 * listener. It then attaches a recent Amazon bid or the last Amazon error and starts the load.
 * hasLoadedAd and showAds read the pool. showAds puts the best unattached loaded view into the
 * container, trims the pool to the ads worth keeping, and starts another load both after a show
 * and when nothing suitable was pooled.
 */
package com.google.sdk_bmik

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.amazon.device.ads.DTBAdResponse
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdkUtils
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsPlatformFormatName
import com.meltato.android.sdk.model.dto.AdsPlatformName
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import kotlin.jvm.internal.Ref

class MaxBannerAds : BaseBannerAds() {
    companion object {
        @JvmField
        var instance: MaxBannerAds? = null

        /** The MAX banner revenue report (the revenue listener of loadBanner; AdRevenueListener's default kind). */
        @JvmStatic
        fun trackMaxRevenue(adsDetail: AdsDetail, ad: MaxAd) {
            // Revenue is reported to Adjust in USD under the applovin_max_sdk source, with
            // network, unit and placement. It then goes to two TrackingEventLogger calls, the
            // second of which substitutes unknown for a missing network name.
            val adjustAdRevenue = AdjustAdRevenue("applovin_max_sdk")
            adjustAdRevenue.setRevenue(ad.revenue, "USD")
            adjustAdRevenue.setAdRevenueNetwork(ad.networkName)
            adjustAdRevenue.setAdRevenueUnit(ad.adUnitId)
            adjustAdRevenue.setAdRevenuePlacement(ad.placement)
            Adjust.trackAdRevenue(adjustAdRevenue)
            TrackingEventLogger.logAdRevenue(ad.adUnitId, ad.format.label, ad.networkName, ad.revenue)
            TrackingEventLogger.trackAdRevenue(
                AdsPlatformName.AD_MAX,
                "Applovin",
                ad.revenue,
                "USD",
                adsDetail.adUnitId(AdsName.AD_MAX.value),
                ad.networkName ?: "unknown",
                AdsPlatformFormatName.BANNER,
                "Banner"
            )
        }
    }

    /**
     * Marks loading, builds and configures one MaxAdView, and starts its load. The outcome arrives
     * later through MaxBannerAdListener, which is given the BannerLoadedAction held in loadedRef.
     */
    fun loadBanner(
        activity: Context,
        adsListener: AdClickListener?,
        loadCallback: AdLoadListener?,
        adsDetail: AdsDetail,
        screen: String,
        trackingScreen: String
    ) {
        setAdsLoading(true)
        val maxAdView = MaxAdView(
            adsDetail.adUnitId(AdsName.AD_MAX.value),
            activity
        )
        // Tablets get a 90 dp LEADER slot and phones a 50 dp BANNER slot; the height is converted
        // to pixels for the view's layout height.
        val isTablet = AppLovinSdkUtils.isTablet(activity)
        val heightDp = if (isTablet) 90 else 50
        val maxAdFormat = if (isTablet) MaxAdFormat.LEADER else MaxAdFormat.BANNER
        val heightPx = AppLovinSdkUtils.dpToPx(activity, heightDp)
        maxAdView.layoutParams = FrameLayout.LayoutParams(-1, heightPx)
        maxAdView.setGravity(17)
        maxAdView.setExtraParameter("adaptive_banner", "true")
        // Every paid event of this view is reported through trackMaxRevenue with the same
        // adsDetail.
        maxAdView.setRevenueListener { ad: MaxAd -> trackMaxRevenue(adsDetail, ad) }
        val startTime = System.currentTimeMillis()
        val loadedAd = BaseLoadedAdsDto(adsDetail.adUnitId(AdsName.AD_MAX.value), false, maxAdView)
        val loadedRef = Ref.ObjectRef<(() -> Unit)?>()
        val bannerCallback = loadCallback
        loadedRef.element = BannerLoadedAction(loadedAd, bannerCallback, startTime, adsDetail, this, maxAdView)

        maxAdView.setListener(
            MaxBannerAdListener(
                loadedRef,
                adsListener,
                maxAdView,
                loadedAd,
                bannerCallback,
                startTime,
                adsDetail
            )
        )
        // The whole Amazon block runs inside runCatching, so an exception here is swallowed and
        // the MAX load below still starts.
        var amazonResponse: DTBAdResponse? = null
        runCatching {
            val sizeToEnum = maxAdFormat.size
            // A prefetched Amazon bid is reused only while it is younger than 240 seconds
            if (MediationConfigHolder.cachedResponse != null) {
                val currentTime = System.currentTimeMillis()
                val prefetchedTime = MediationConfigHolder.cachedResponse?.first ?: 0L
                // Example: a bid cached 100 s ago passes (100000 < 240000) and is attached, while
                // one cached 300 s ago clears the cache and falls through to the error check.
                if (currentTime - prefetchedTime < 240000L) {
                    amazonResponse = MediationConfigHolder.cachedResponse?.second
                } else {
                    MediationConfigHolder.clearCache()
                }
            } else {
                MediationConfigHolder.clearCache()
            }
            val response = amazonResponse
            if (response != null) {
                maxAdView.setLocalExtraParameter("amazon_ad_response", response)
            } else {
                // Without a usable bid, the last recorded Amazon error is attached instead, if
                // there is one.
                val error = MediationConfigHolder.lastError
                if (error != null) {
                    maxAdView.setLocalExtraParameter("amazon_ad_error", error)
                }
            }
        }
        maxAdView.loadAd()
    }

    /**
     * True only when some pooled entry is marked loaded and still holds a view; an empty pool
     * returns false at once.
     */
    fun hasLoadedAd(): Boolean {
        if (loadedAds.isEmpty()) return false
        return loadedAds.firstOrNull { it.isLoaded && it.loadedAd != null } != null
    }

    fun showAds(
        activity: Context,
        group: ViewGroup?,
        screen: String,
        trackingScreen: String,
        timeMillis: Long,
        adsDetail: AdsDetail,
        adsListener: AdClickListener,
        mAdsListener: AdLoadListener
    ) {
        // The cast requires mAdsListener to be a LoadListenerAdapter, otherwise it throws
        // ClassCastException; both notifiers are built around that adapter.
        val loadListenerAdapter = mAdsListener as LoadListenerAdapter
        val adFailedNotifier = AdFailedNotifier(loadListenerAdapter)
        val loadedNotifier = AdLoadedNotifier6(loadListenerAdapter)
        // With no container there is nothing to show, so failure is reported and no new load is
        // started.
        if (group == null) {
            adFailedNotifier.invoke()
            return
        }
        // An empty pool reports failure and starts a fresh load with neither a click listener nor
        // a load callback, so a later call can find an ad.
        if (loadedAds.isEmpty()) {
            adFailedNotifier.invoke()
            loadBanner(activity, null, null, adsDetail, screen, trackingScreen)
            return
        }
        // Entries not marked loaded are dropped and the rest are sorted by
        // BaseLoadedAdsPriorityComparator2; if sorting throws, the error is ignored and the pool
        // keeps its order.
        val toRemove = loadedAds.filter { !it.isLoaded }
        loadedAds.removeAll(toRemove.toSet())
        runCatching {
            val list = loadedAds
            if (list.size > 1) {
                list.sortWith(BaseLoadedAdsPriorityComparator2())
            }
        }
        // Picks the first loaded entry whose view has no parent, which skips any banner already
        // placed in a container.
        val nextLoaded = loadedAds.find { ad ->
            ad.isLoaded && ad.loadedAd != null && ((ad.loadedAd as MaxAdView?)?.parent == null)
        }
        if (nextLoaded == null) {
            adFailedNotifier.invoke()
            loadBanner(activity, null, null, adsDetail, screen, trackingScreen)
            return
        }
        DebugLog.logDebug("BaseBannerAds BannerAdsMax showAds,p=" + nextLoaded.priority)
        // The container is emptied before the new view is added, so it holds only this banner.
        group.removeAllViews()
        group.addView(nextLoaded.loadedAd as View)
        // The shown entry leaves the pool; then the load adapter is notified and impressionAd is
        // called with adsListener.
        removeLoadedAd(nextLoaded)
        loadedNotifier.invoke()
        AdClickListener.impressionAd(adsListener)
        // The next unattached loaded entry sets the priority bar for what stays pooled.
        val secondLoaded = loadedAds.find { ad ->
            ad.isLoaded && ad.loadedAd != null && ((ad.loadedAd as MaxAdView?)?.parent == null)
        }
        if (secondLoaded != null) {
            val currentList = loadedAds
            val priority = secondLoaded.priority
            val sameList = currentList.filter { ad ->
                ad.isLoaded && ad.loadedAd != null && ad.priority >= priority && ((ad.loadedAd as MaxAdView?)?.parent == null)
            }
            loadedAds.removeAll(sameList.toSet())
            if (loadedAds.isNotEmpty()) {
                val minPriority = loadedAds.maxOfOrNull { it.priority } ?: 0
                val nextList = loadedAds.filter { ad ->
                    ad.isLoaded && ad.loadedAd != null && ad.priority >= minPriority && ((ad.loadedAd as MaxAdView?)?.parent == null)
                }
                loadedAds.addAll(nextList)
            }
            // The pool ends up as exactly sameList. For example, with the next candidate at
            // priority 2 and other unattached loaded entries at 1, 2 and 3, only those at 2 and 3
            // remain.
            loadedAds.clear()
            loadedAds.addAll(sameList)
            DebugLog.logDebug("BaseBannerAds BannerAdsMax showAds,store p=$priority,same=${sameList.size}, currentSize=${loadedAds.size}")
        } else {
            // With no further candidate, the pool is emptied.
            loadedAds.clear()
            DebugLog.logDebug("BaseBannerAds BannerAdsMax showAds,no ads to next show")
        }
        // A new load follows every successful show, this time passing adsListener to the new
        // view's listener.
        loadBanner(activity, adsListener, null, adsDetail, screen, trackingScreen)
    }
}
