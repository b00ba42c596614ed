package nativeads

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import callbacks.AdsLoadedCallback
import com.google.sdk_bmik.DebugLog
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BannerAdsDto
import com.meltato.android.sdk.widgets.IkmNativeAdView
import com.meltato.android.sdk.widgets.IkmWidgetAdLayout
import com.meltato.android.sdk.widgets.IkmWidgetAdView
import kotlin.jvm.internal.Ref

/**
 * Receives the native config of a screen and loads a native ad into the widget with a custom
 * layout. Variant 1 (loadNativeAdDetail) gets the native detail, falling back to the default
 * detail held in adsDetail; variant 2 (loadNativeWithAdView) gets the banner config and shows the
 * native ad in the given IkmNativeAdView.
 */
class WidgetAdsLambda private constructor(
    private val widget: IkmWidgetAdView,
    private val callback: AdsLoadedCallback?,
    private val context: Context?,
    private val activity: Context?,
    private val screenName: String?,
    private val trackingScreen: String?,
    private val defaultDetail: Ref.ObjectRef<AdsDetail>?,
    private val layout: IkmWidgetAdLayout?,
    private val adView: IkmNativeAdView?,
    private val variant: Int,
) : (Any?) -> Unit {

    constructor(
        widget: IkmWidgetAdView,
        adsDetail: Ref.ObjectRef<AdsDetail>,
        callback: AdsLoadedCallback?,
        context: Context?,
        trackingScreen: String?,
        screenName: String?,
        layout: IkmWidgetAdLayout?,
        variant: Int,
    ) : this(widget, callback, context, context, screenName, trackingScreen, adsDetail, layout, null, variant)

    constructor(
        callback: AdsLoadedCallback?,
        widget: IkmWidgetAdView,
        context: Context?,
        activity: Context?,
        screenName: String?,
        trackingScreen: String?,
        adView: IkmNativeAdView,
        variant: Int,
    ) : this(widget, callback, context, activity, screenName, trackingScreen, null, widget.adLayout, adView, variant)

    override fun invoke(value: Any?) {
        val ctx = activity ?: context ?: run {
            callback?.onAdsLoadFail()
            return
        }
        try {
            widget.removeAllViews()
            val container = LayoutInflater.from(ctx).inflate(widget.layoutResId, widget, false) as ViewGroup
            widget.addView(container)
            widget.container = container
            when (variant) {
                1 -> {
                    val detail = (value as? AdsDetail)?.takeIf { it.enableAds } ?: defaultDetail?.element
                    if (detail == null) {
                        callback?.onAdsLoadFail()
                        return
                    }
                    IkmWidgetAdView.loadNativeAdsCustom(
                        widget, ctx, container, screenName, trackingScreen, detail, null, layout, callback
                    )
                }
                else -> {
                    val bannerDto = value as BannerAdsDto?
                    val detail = bannerDto?.adsDetails?.find { it.adsType == AdsType.NATIVE_AD.value && it.enableAds }
                    if (detail == null) {
                        DebugLog.logDebug("IkmWidgetAdView loadNativeWithAdView NATIVE_AD screen disable")
                        callback?.onAdsLoadFail()
                        return
                    }
                    IkmWidgetAdView.loadNativeAdsCustomWithAdView(
                        widget, ctx, container, screenName, trackingScreen, detail, layout, adView, callback
                    )
                }
            }
        } catch (e: Exception) {
            DebugLog.logError("IkmWidgetAdView WidgetAdsLambda ${e.message}")
            callback?.onAdsLoadFail()
        }
    }
}
