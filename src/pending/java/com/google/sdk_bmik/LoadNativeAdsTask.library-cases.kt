// The AppLovin MAX branch of LoadNativeAdsTask.invoke (the body of its
// `else if (detail?.adsNetwork == AdsName.AD_MAX.value)`) and its preloadAdMax helper, moved here
// unchanged: they need the MAX native loader (NativeAdsController.getMaxAds(), BaseNativeAdsMax.kt,
// not compiling yet) and MaxNativeAdCallback, MaxNativePreloadListener, BannerBidAdsCallback,
// AdsTrackingInfo, AdsTrackingListener, CurrentActivityHolder and AdsSdkCore, which the tree lacks.
// They go back into LoadNativeAdsTask.kt when the MAX loader builds.
package com.google.sdk_bmik

import android.content.Context
import com.meltato.android.sdk.model.dto.ActionAdsName
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.widgets.IkmNativeAdView
import core.AdsSdkCore
import core.CurrentActivityHolder
import kotlin.jvm.internal.Ref

// LoadNativeAdsTask.invoke, MAX branch:
            val maxBannerHolder = Ref.ObjectRef<IkmNativeAdView?>()
            maxBannerHolder.element =
                controller.getMaxAds().getFirstLoadedAd()?.let { ikmNativeAd ->
                    IkmNativeAdView(ikmNativeAd, AdsName.AD_MAX)
                }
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

/** Preloads a MAX native ad; requests the banner bid ads first when they are not loaded yet. */
private fun preloadAdMax(
    activity: Context,
    controller: NativeAdsController,
    screen: String,
    trackingScreen: String,
    adsDetail: AdsDetail,
    callback: MaxNativeAdCallback
) {
    val trackingInfo = AdsTrackingInfo(
        trackingScreen,
        ActionAdsName.NATIVE,
        AdsName.AD_MAX.value,
        AdsScriptName.NATIVE_CUSTOM_AD_MAX_NORMAL
    )
    val trackingListener = AdsTrackingListener(trackingInfo)
    AdsLogger.logDebug("NativeAdsController_ preloadAdMax start")
    val maxAds = controller.getMaxAds()
    // The current activity is preferred when there is one; otherwise the passed context is used.
    val loadContext = CurrentActivityHolder.getCurrentActivity() ?: activity
    val preloadListener = MaxNativePreloadListener(callback)
    // MAX loads need bid ads first. The loading flag is set before the request, and
    // BannerBidAdsCallback carries the load arguments for after the response.
    if (maxAds.isBidAdsLoaded) {
        maxAds.loadAd(loadContext, screen, adsDetail, trackingListener, preloadListener)
    } else {
        maxAds.setBidAdsLoading(true)
        AdsSdkCore.getAdsRepository().getBannerBidAds(
            BannerBidAdsCallback(maxAds, loadContext, screen, adsDetail, trackingListener, preloadListener)
        )
    }
}
