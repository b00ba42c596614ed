/*
 * Picks the enabled native ad config from banner settings and delivers a native ad view to the
 * listener. It uses an already loaded ad from the matching network when there is one, and
 * otherwise starts a preload. The config's network selects Ad Manager or MAX; anything else,
 * including a missing config, uses AdMob. Each branch keeps the IkmNativeAdView in a Ref holder
 * that is also handed to that network's preload callback. MAX preloads first request banner bid
 * ads unless bidding is already enabled on the MAX loader.
 */
package com.google.sdk_bmik

import android.content.Context
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BannerAdsDto
import com.meltato.android.sdk.widgets.IkmNativeAdView
import com.meltato.android.sdk.model.dto.ActionAdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import core.CoreController
import kotlin.jvm.internal.Ref
import listeners.AdViewListener

class LoadNativeAdsTask(
    private val controller: NativeAdsController,
    private val context: Context,
    private val screen: String,
    private val trackingScreen: String,
    private val viewListener: AdViewListener?
) : Function1<BannerAdsDto?, Unit> {
    override fun invoke(bannerAdsDto: BannerAdsDto?) {
        val allAds: List<AdsDetail>? = bannerAdsDto?.adsDetails
        // Only the first native entry with enableAds set is used; a null DTO or no match leaves
        // detail null.
        val detail = allAds?.find { it.adsType == AdsType.NATIVE_AD.value && it.enableAds }
        // A null detail matches neither this check nor the MAX one, so it falls through to the
        // AdMob branch.
        if (detail?.adsNetwork == AdsName.AD_MANAGER.value) {
            val adManagerBannerHolder = Ref.ObjectRef<IkmNativeAdView?>()
            adManagerBannerHolder.element = controller.getManagerAds().pickBestLoadedAd()
                ?.let { ikmNativeAd ->
                    IkmNativeAdView(ikmNativeAd, AdsName.AD_MANAGER)
                }
            // With no ready Ad Manager ad, a preload starts and the view listener goes into
            // NativeAdsListener instead of being called here.
            if (adManagerBannerHolder.element == null) {
                controller.preloadNativeManagerBanner(
                    context,
                    screen,
                    trackingScreen,
                    detail,
                    NativeAdsListener(
                        adManagerBannerHolder,
                        controller,
                        viewListener
                    )
                )
            } else {
                viewListener?.onNativeAdLoaded(adManagerBannerHolder.element)
            }
        } else if (detail?.adsNetwork == AdsName.AD_MAX.value) {
            val maxBannerHolder = Ref.ObjectRef<IkmNativeAdView?>()
            maxBannerHolder.element =
                controller.getMaxAds().getFirstLoadedAd()?.let { ikmNativeAd ->
                    IkmNativeAdView(ikmNativeAd, AdsName.AD_MAX)
                }
            // The same rule applies for MAX: preload only when no loaded ad could be wrapped.
            if (maxBannerHolder.element == null) {
                preloadAdMax(
                    context,
                    controller,
                    screen,
                    trackingScreen,
                    detail,
                    MaxNativeAdCallback(
                        maxBannerHolder,
                        controller,
                        viewListener
                    )
                )
            } else {
                viewListener?.onNativeAdLoaded(maxBannerHolder.element)
            }
        } else {
            val admobBannerHolder = Ref.ObjectRef<IkmNativeAdView?>()
            admobBannerHolder.element =
                controller.admobAds.hasLoadedAd()?.let { ikmNativeAd ->
                    IkmNativeAdView(ikmNativeAd, AdsName.AD_MOB)
                }
            // AdMob preloads when a config exists and either no wrapper was built or its adObject
            // is null. With a null detail, the listener gets the holder's value directly, which is
            // null when nothing is cached.
            if (detail != null && (admobBannerHolder.element == null || admobBannerHolder.element?.adObject == null)) {
                controller.preloadNativeBanner(
                    context,
                    screen,
                    trackingScreen,
                    detail,
                    NativeAdLoadCallback3(
                        admobBannerHolder,
                        controller,
                        viewListener
                    )
                )
            } else {
                viewListener?.onNativeAdLoaded(admobBannerHolder.element)
            }
        }
    }
}

/** Preloads a MAX native ad; requests the banner bid ads first when they are not loaded yet. */
private fun preloadAdMax(
    activity: Context,
    controller: NativeAdsController,
    screen: String,
    trackingScreen: String,
    adsDetail: AdsDetail,
    callback: MaxNativeAdCallback
) {
    // The tracker labels this request as a normal MAX custom native load for the tracking screen
    // and serves as its AdsListener.
    val trackingInfo = AdsActionTracker(
        trackingScreen,
        ActionAdsName.NATIVE,
        AdsName.AD_MAX.value,
        AdsScriptName.NATIVE_CUSTOM_AD_MAX_NORMAL
    )
    val trackingListener: AdsListener = trackingInfo
    DebugLog.logDebug("NativeAdsController_ preloadAdMax start")
    val maxAds = controller.getMaxAds()
    // Loads use the core controller's current context when it has one, otherwise the caller's
    // context.
    val loadContext = CoreController.getInstance().currentContext() ?: activity
    val preloadListener = NativeAdLoadListener(callback)
    // MAX loads need bid ads first. The loading flag is set before the request, and
    // BannerFloorLoader2 carries the load arguments for after the response.
    if (maxAds.isBannerBidEnabled) {
        maxAds.preloadNativeAd(loadContext, screen, adsDetail, trackingListener, preloadListener)
    } else {
        maxAds.setBannerBidEnabled(true)
        CoreController.getInstance().getBannerBidAds(
            BannerFloorLoader2(maxAds, loadContext, screen, adsDetail, trackingListener, preloadListener)
        )
    }
}
