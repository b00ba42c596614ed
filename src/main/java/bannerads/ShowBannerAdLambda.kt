/*
 * A function object that takes the screen's banner config and loads an ad into one
 * IkmWidgetAdView, reporting failures through the optional AdsLoadedCallback. It rebuilds the
 * widget's content from the widget's layout, picks the first enabled ads entry whose type matches
 * the config's banner type, and hands everything to the widget's static loader for that format. An
 * exception inside that work is logged and also reported as a load failure.
 */
package bannerads

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import callbacks.AdsLoadedCallback
import com.google.sdk_bmik.DebugLog
import com.meltato.android.sdk.model.dto.AdsLayoutType
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BannerAdsDto
import com.meltato.android.sdk.widgets.IkmWidgetAdView

/**
 * Receives the banner config of the screen and starts the load of the format it names (banner,
 * native, native banner; a native with a custom layout when the widget has one) in the widget's
 * layout. No config, a disabled screen or an unknown format report onAdsLoadFail.
 */
class ShowBannerAdLambda(
    private val callback: AdsLoadedCallback?,
    private val widget: IkmWidgetAdView,
    private val activity: Context,
    private val screenName: String?,
    private val trackingScreen: String?,
    private val layoutType: AdsLayoutType,
    private val variant: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // A null value reports the failure before the widget is touched, so the widget keeps its
        // old content.
        val bannerDto = value as BannerAdsDto? ?: run {
            DebugLog.logDebug("IkmWidgetAdView handleShowBannerAds no itemAd")
            callback?.onAdsLoadFail()
            return
        }
        try {
            // The widget's layout is inflated anew for each load; it holds the shimmer and the
            // frame the ad goes into.
            widget.removeAllViews()
            // Inflated with the widget as parent for its layout params but not attached, then
            // added by hand and stored as the widget's container for the loaders.
            val container = LayoutInflater.from(activity).inflate(widget.layoutResId, widget, false) as ViewGroup
            widget.addView(container)
            widget.container = container
            val type = bannerDto.bannerAdsType
            // Only an entry of the same type with enableAds set counts; when several match, the
            // first one in adsDetails is used.
            val adsDetail = bannerDto.adsDetails.find { it.adsType == type && it.enableAds }
            if (adsDetail == null) {
                DebugLog.logDebug("IkmWidgetAdView handleShowBannerAds $type screen disable")
                callback?.onAdsLoadFail()
                return
            }
            when (type) {
                AdsType.NATIVE_AD.value -> {
                    val adLayout = widget.adLayout
                    // A custom adLayout on the widget takes precedence over layoutType for native
                    // ads.
                    if (adLayout != null) {
                        IkmWidgetAdView.loadNativeAdsCustom(
                            widget, activity, container, screenName, trackingScreen, adsDetail, bannerDto, adLayout, callback
                        )
                    } else {
                        IkmWidgetAdView.loadNativeAds(
                            widget, activity, container, screenName, trackingScreen, layoutType, adsDetail, bannerDto, callback
                        )
                    }
                }
                AdsType.NATIVE_BANNER_AD.value -> IkmWidgetAdView.loadNativeBannerAds(
                    widget, activity, container, screenName, trackingScreen, layoutType, adsDetail, bannerDto, callback
                )
                AdsType.BANNER_AD.value -> IkmWidgetAdView.loadBannerAds(
                    widget, activity, container, screenName, trackingScreen, adsDetail, bannerDto, bannerDto.isCollapseBanner, callback
                )
                else -> {
                    DebugLog.logDebug("IkmWidgetAdView handleShowBannerAds no format ad found")
                    callback?.onAdsLoadFail()
                }
            }
        } catch (e: Exception) {
            DebugLog.logError("IkmWidgetAdView handleShowBannerAds ${e.message}")
            callback?.onAdsLoadFail()
        }
    }
}
