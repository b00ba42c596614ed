package com.google.sdk_bmik

import android.content.Context
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BannerAdsDto
import com.meltato.android.sdk.widgets.IkmNativeAdView
import kotlin.jvm.internal.Ref
import listeners.AdViewListener as NativeAdListener

/**
 * Takes the first enabled native-ad detail, then shows a cached ad from that network or preloads
 * one when none is cached.
 */
class LoadNativeAdsTask(
    private val controller: NativeAdsController,
    private val context: Context,
    private val screen: String,
    private val trackingScreen: String,
    private val viewListener: NativeAdListener?
) : Function1<BannerAdsDto?, Unit> {
    override fun invoke(bannerAdsDto: BannerAdsDto?) {
        val allAds: List<AdsDetail>? = bannerAdsDto?.adsDetails
        // A null config or no enabled native entry leaves detail null.
        val detail = allAds?.find { it.adsType == AdsType.NATIVE_AD.value && it.enableAds }
        // A null detail matches neither network, so it falls through to the AdMob branch.
        if (detail?.adsNetwork == AdsName.AD_MANAGER.value) {
            // The same holder goes to the preload listener, so the loaded view can land in this
            // reference.
            val adManagerBannerHolder = Ref.ObjectRef<IkmNativeAdView?>()
            adManagerBannerHolder.element = controller.getManagerAds().pickBestLoadedAd()
                ?.let { ikmNativeAd ->
                    IkmNativeAdView(ikmNativeAd, AdsName.AD_MANAGER)
                }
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
            // The MAX native loader is not in the build yet: this branch's work waits in
            // LoadNativeAdsTask.library-cases.kt, and a MAX slot gets no ad.
            viewListener?.onAdFailedToLoad()
        } else {
            val admobBannerHolder = Ref.ObjectRef<IkmNativeAdView?>()
            admobBannerHolder.element =
                controller.admobAds.hasLoadedAd()?.let { ikmNativeAd ->
                    IkmNativeAdView(ikmNativeAd, AdsName.AD_MOB)
                }
            // With no detail nothing is preloaded, and the listener gets the cached view or null.
            // A cached AdMob view with a null adObject counts as missing.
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
