/*
 * Receives the banner config for a screen and makes sure a native ad is ready for it, loading one
 * only when the chosen network has none cached. It takes the first enabled NATIVE_AD detail and
 * branches on its network. AD_MANAGER and AD_MAX check their own caches, and anything else,
 * including a missing detail, checks the AdMob cache. When a cached ad exists, onAdsLoaded runs at
 * once; otherwise a preload starts with a wrapper around the callback.
 */
package com.google.sdk_bmik

import android.content.Context
import com.meltato.android.sdk.model.dto.ActionAdsName
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BannerAdsDto
import com.meltato.android.sdk.widgets.IkmNativeAdView
import app.ads.core.SdkApplication
import core.CoreController
import callbacks.AdsLoadedCallback

class NativeAdsLoader2(
    val adsManager: NativeAdsController,
    val context: Context,
    val screen: String,
    val trackingScreen: String,
    val callback: AdsLoadedCallback?,
) : (BannerAdsDto?) -> Unit {

    override fun invoke(data: BannerAdsDto?) {
        // This is null when data is null, has no details, or has no detail that is both native and
        // enabled, and the when then falls to the else branch.
        val adsDetail = data?.adsDetails?.firstOrNull { it.adsType == AdsType.NATIVE_AD.value && it.enableAds }

        when {
            adsDetail?.adsNetwork == AdsName.AD_MANAGER.value -> {
                val managerAds = adsManager.getManagerAds().pickBestLoadedAd()
                val adMob = managerAds?.let { IkmNativeAdView(it, AdsName.AD_MANAGER) }
                // adMob is null exactly when pickBestLoadedAd returned null, so this tests whether
                // the Ad Manager cache had an ad.
                if (adMob == null) {
                    adsManager.preloadNativeManagerBanner(context, screen, trackingScreen, adsDetail, ForwardingAdsListener(callback))
                } else {
                    callback?.onAdsLoaded()
                }
            }

            adsDetail?.adsNetwork == AdsName.AD_MAX.value -> {
                val maxAds = adsManager.getMaxAds().getFirstLoadedAd()
                val adMax = maxAds?.let { IkmNativeAdView(it, AdsName.AD_MAX) }
                // This check is on adObject, so a found MAX ad whose wrapped object is null still
                // leads to a preload.
                if (adMax?.adObject == null) {
                    val adLoaderCallback = DelegatingAdsLoadCallback(callback)
                    val nativeImpressionCallback = AdsActionTracker(trackingScreen, ActionAdsName.NATIVE, AdsName.AD_MAX.value, AdsScriptName.NATIVE_CUSTOM_AD_MAX_NORMAL)
                    DebugLog.logDebug("NativeAdsController_ preloadAd start")
                    val maxLoader = adsManager.getMaxAds()
                    // Prefer the application context when it is available
                    val loadContext = SdkApplication.lock.context ?: context
                    val loadListener = NativeAdLoadListener(adLoaderCallback)
                    // With bid ads enabled the native ad preloads directly. Otherwise the flag is
                    // set first and the same preload arguments go to BannerFloorLoader2, which is
                    // handed to getBannerBidAds.
                    if (maxLoader.isBannerBidEnabled) {
                        maxLoader.preloadNativeAd(loadContext, screen, adsDetail, nativeImpressionCallback, loadListener)
                    } else {
                        // Bid ads have to be fetched before the custom MAX ad can be preloaded
                        maxLoader.setBannerBidEnabled(true)
                        CoreController.getInstance().getBannerBidAds(
                            BannerFloorLoader2(maxLoader, loadContext, screen, adsDetail, nativeImpressionCallback, loadListener)
                        )
                    }
                } else {
                    callback?.onAdsLoaded()
                }
            }

            else -> {
                val nativeAd = adsManager.getAdMob().hasLoadedAd()
                val adManager = nativeAd?.let { IkmNativeAdView(it, AdsName.AD_MOB) }
                // Without an enabled native detail there is nothing to preload, so this branch
                // goes to onAdsLoaded whether or not an AdMob ad is cached.
                if (adsDetail != null && adManager?.adObject == null) {
                    adsManager.preloadNativeBanner(context, screen, trackingScreen, adsDetail, DelegatingAdsCallback(callback))
                } else {
                    callback?.onAdsLoaded()
                }
            }
        }
    }
}
