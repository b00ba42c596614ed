/*
 * Completes an ad request for an IkmWidgetAdView, with the behaviour fixed by the variant given at
 * construction. In the loaded-ad variants, the two paths differ only in which listener class wraps
 * callback. In the retry path, the passed BannerAdsDto chooses among native, native banner and
 * banner. That path finds the first enabled detail of the chosen type and calls the matching
 * IkmWidgetAdView reload method, using the container, screenName and trackingScreen already stored
 * on adView. Each retry path that cannot start a reload reports callback.onAdsLoadFail() once and
 * does nothing else.
 */
package app.ads.banner

import com.meltato.android.sdk.model.dto.AdsLayoutType
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BannerAdsDto
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.widgets.IkmWidgetAdView
import com.google.sdk_bmik.DebugLog
import core.CoreController
import dispatch.AdsListenerDispatcher
import callbacks.AdsLoadedCallback
import relay.AdsListenerRelay

/**
 * Variants 0 and 1 attach a listener to the loaded ad and show it;
 * any other variant retries loading the format given by the banner config.
 */
internal class ReCallLoadAdLambda(
    private val callback: AdsLoadedCallback?,
    private val adView: IkmWidgetAdView,
    private val variant: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (variant) {
            0, 1 -> {
                // A null value is accepted: the listener step is skipped and ccAdView is set to
                // null, which clears whatever it held. A non-null value of another type throws
                // ClassCastException.
                val baseAd = value as BaseLoadedAdsDto<*>?
                if (baseAd != null) {
                    // The listener is set before ccAdView is assigned, so the ad already carries
                    // it when the view receives it.
                    baseAd.listener =
                        if (variant == 0) AdsListenerRelay(callback, 27) else AdsListenerDispatcher(callback, 1)
                }
                adView.ccAdView = baseAd
            }
            else -> {
                // A null value means there is no config to retry with, so failure is reported and
                // invoke returns. A value of the wrong type throws here, before the try block, and
                // is not caught.
                val bannerAdsDto = value as BannerAdsDto? ?: run {
                    DebugLog.logDebug("IkmWidgetAdView reCallLoadAd no itemAd")
                    callback?.onAdsLoadFail()
                    return@invoke
                }
                // Any Exception from the lookups or the reload calls is logged with its message
                // and turned into one failure report.
                try {
                    // bannerAdsType is read once and tested in order: native, then native banner,
                    // then banner. Any other value logs and fails.
                    val bannerAdsType = bannerAdsDto.bannerAdsType
                    if (
                        bannerAdsType == AdsType.NATIVE_AD.value
                    ) {
                        // The same lookup rule applies in all three branches: the type must match
                        // and enableAds must be true, and the first match in list order is used.
                        val adsDetail =
                            bannerAdsDto.adsDetails.find {
                                it.adsType == AdsType.NATIVE_AD.value &&
                                    it.enableAds
                            }
                                ?: run {
                                    DebugLog.logDebug(
                                        "IkmWidgetAdView reCallLoadAd " +
                                            "NATIVE_AD screen disable",
                                    )
                                    callback?.onAdsLoadFail()
                                    return@invoke
                                }
                        DebugLog.logDebug(
                            "IkmWidgetAdView reCallLoadAd " +
                                "NATIVE_AD start load 2",
                        )
                        // Which loader runs depends on whether adView.adLayout is set. When it is set,
                        // its value is passed on.
                        if (adView.adLayout != null) {
                            IkmWidgetAdView.reloadNativeAdsCustom(
                                adView,
                                adView.context,
                                adView.container,
                                adView.screenName,
                                adView.trackingScreen,
                                adsDetail,
                                adView.adLayout!!,
                                callback,
                            )
                        } else {
                            // Without a custom layout, the view's own layoutType is passed
                            // instead.
                            IkmWidgetAdView.reloadNativeAds(
                                adView,
                                adView.context,
                                adView.container,
                                adView.screenName,
                                adView.trackingScreen,
                                adView.layoutType,
                                adsDetail,
                                callback,
                            )
                        }
                    } else if (
                        bannerAdsType == AdsType.NATIVE_BANNER_AD.value
                    ) {
                        val adsDetail =
                            bannerAdsDto.adsDetails.find {
                                it.adsType == AdsType.NATIVE_BANNER_AD.value &&
                                    it.enableAds
                            }
                                ?: run {
                                    DebugLog.logDebug(
                                        "IkmWidgetAdView reCallLoadAd " +
                                            "NATIVE_BANNER_AD screen disable",
                                    )
                                    callback?.onAdsLoadFail()
                                    return@invoke
                                }
                        // A native banner also needs a loaded ad in the native controller. A missing
                        // controller counts as none and ends in failure.
                        val nativeController =
                            CoreController.adsConfig.getAdsManager().nativeAdsController
                        if (nativeController?.hasLoadedAd() == null) {
                            DebugLog.logDebug(
                                "IkmWidgetAdView reCallLoadAd NATIVE_AD no Ad to show",
                            )
                            callback?.onAdsLoadFail()
                            return@invoke
                        }
                        // Native banners always reload with NORMAL_LAYOUT and also receive the
                        // whole bannerAdsDto, which the plain native reload does not take.
                        IkmWidgetAdView.reloadNativeBannerAds(
                            adView,
                            adView.context,
                            adView.container,
                            adView.screenName,
                            adView.trackingScreen,
                            AdsLayoutType.NORMAL_LAYOUT,
                            adsDetail,
                            bannerAdsDto,
                            callback,
                        )
                    } else if (
                        bannerAdsType == AdsType.BANNER_AD.value
                    ) {
                        val adsDetail =
                            bannerAdsDto.adsDetails.find {
                                it.adsType == AdsType.BANNER_AD.value &&
                                    it.enableAds
                            }
                                ?: run {
                                    DebugLog.logDebug(
                                        "IkmWidgetAdView reCallLoadAd " +
                                            "BANNER_AD screen disable",
                                    )
                                    callback?.onAdsLoadFail()
                                    return@invoke
                                }
                        val bannerController =
                            CoreController.adsConfig.getAdsManager().bannerAdsController
                        // Loading only starts when a banner is ready. A missing banner controller
                        // or none ready reports failure without trying to load.
                        if (bannerController?.isAnyBannerReady() == true) {
                            DebugLog.logDebug(
                                "IkmWidgetAdView reCallLoadAd start load 2",
                            )
                            // The collapse flag comes from the config passed to invoke, not from
                            // adView.
                            IkmWidgetAdView.reloadBannerAds(
                                adView,
                                adView.context,
                                adView.container,
                                adView.screenName,
                                adView.trackingScreen,
                                adsDetail,
                                bannerAdsDto.isCollapseBanner,
                                callback,
                            )
                        } else {
                            DebugLog.logDebug(
                                "IkmWidgetAdView reCallLoadAd start load 1",
                            )
                            callback?.onAdsLoadFail()
                        }
                    } else {
                        // Types such as an interstitial or an unknown value land here, so nothing
                        // is reloaded and the view keeps its current content.
                        DebugLog.logDebug(
                            "IkmWidgetAdView reCallLoadAd " +
                                "no format ad found",
                        )
                        callback?.onAdsLoadFail()
                    }
                } catch (e: Exception) {
                    DebugLog.logDebug(
                        "IkmWidgetAdView reCallLoadAd ${e.message}",
                    )
                    callback?.onAdsLoadFail()
                }
            }
        }
    }
}
