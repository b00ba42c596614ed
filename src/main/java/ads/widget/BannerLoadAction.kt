/*
 * Loads a banner ad into an IkmWidgetAdView when handed an optional BannerAdsDto; kind 5 holds the
 * code. A null DTO builds a fallback AdMob AdsDetail from a default string read from
 * SDKDataHolder, while a non-null DTO supplies its first enabled banner entry. Either path clears
 * the view, inflates layout_widget_banner_adview, hides its close button and passes the group to
 * IkmWidgetAdView.loadBannerAds along with the AdsLoadedCallback. `target` must be the ad view,
 * `$registerBackHandler` the callback and `$viewModel` a Context. Each checked failure is logged
 * through DebugLog and reported through onAdsLoadFail.
 */
package ads.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.meltato.android.sdk.core.SDKDataHolder
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BannerAdsDto
import com.meltato.android.sdk.widgets.IkmWidgetAdView
import com.google.sdk_bmik.DebugLog
import imagine.ai.art.photo.image.generator.R
import kotlin.jvm.internal.Lambda
import callbacks.AdsLoadedCallback
import com.google.sdk_bmik.TrackingEventLogger

// One class serves several callbacks; `kind` selects which one runs.
class BannerLoadAction(
    val target: Any?,
    val kind: Int,
    val `$registerBackHandler`: Any?,
    val `$viewModel`: Any?,
) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * Kind 5 loads a banner; the other kinds are the library cases.
     */
    override fun invoke(value: Any?): Any? {
        // Only kind 5 has code here; every other kind returns Unit without touching the view.
        when (kind) {
            // 0, 1 (Compose DisposableEffect results), 3, 6 and the rest (kotlinx.coroutines channel
            // internals) and 4 (Coil's view-size resolver) are library cases, kept in
            // BannerLoadAction.library-cases.kt
            5 -> {
                val dto = value as BannerAdsDto?
                val adView = target as IkmWidgetAdView
                // Clearing first means a reload replaces any earlier banner instead of stacking a
                // second one.
                adView.removeAllViews()
                if (dto == null) {
                    val name = AdsName.AD_MOB
                    val networkName = name.value
                    // The key is checked for blankness before the lookup. A null result becomes an
                    // empty string, and any Throwable from the lookup is logged and also becomes
                    // an empty string, so defaultString is never null.
                    val defaultString: String = if (!"V2bNaARhAU61pZy3sb/WJy0dycALyAtljaeSebBZl7K7Q1xoobKiwvq4c1nH/L++".isBlank()) {
                        try {
                            SDKDataHolder.getDefaultString("V2bNaARhAU61pZy3sb/WJy0dycALyAtljaeSebBZl7K7Q1xoobKiwvq4c1nH/L++") ?: ""
                        } catch (e: Throwable) {
                            try {
                                // A failure while logging is swallowed so the fallback path still
                                // continues.
                                TrackingEventLogger.logException(e)
                            } catch (e1: Exception) {
                            }
                            ""
                        }
                    } else {
                        ""
                    }
                    // The fallback detail is keyed by the AdMob network name, and adUnitId below
                    // is queried with that same name.
                    val detail = AdsDetail(networkName, defaultString, "", true)
                    // When the fallback detail yields no unit id, nothing is inflated and the load
                    // fails at once.
                    if (detail.adUnitId(name.value).isBlank()) {
                        DebugLog.a("IkmWidgetAdView loadBannerStartApp default id null")
                        (`$registerBackHandler` as AdsLoadedCallback).onAdsLoadFail()
                    } else {
                        try {
                            // Inflating with a null parent and attachToRoot false returns the
                            // layout root detached, and it is attached by addView below.
                            val view: View = LayoutInflater.from(adView.context).inflate(R.layout.layout_widget_banner_adview, null, false)
                            val viewGroup = view as? ViewGroup
                            if (viewGroup == null) {
                                DebugLog.a("IkmWidgetAdView loadBannerStartApp default viewGroup null")
                                (`$registerBackHandler` as AdsLoadedCallback).onAdsLoadFail()
                            } else {
                                DebugLog.a("IkmWidgetAdView loadBannerStartApp default start")
                                val placeHolder1 = viewGroup.findViewById<View>(R.id.id_btn_close)
                                if (placeHolder1 != null) {
                                    // The close button is hidden in the widget banner.
                                    placeHolder1.visibility = View.GONE
                                }
                                adView.addView(viewGroup)
                                // The fallback path records the group as adView.container, which
                                // the screen path below does not do.
                                adView.container = viewGroup
                                // The fallback passes null for the DTO and false for the collapse
                                // flag, because no server DTO exists on this path.
                                IkmWidgetAdView.loadBannerAds(adView, `$viewModel` as Context, viewGroup, adView.screenName, adView.trackingScreen, detail, null, false, `$registerBackHandler` as AdsLoadedCallback)
                            }
                        } catch (e: Exception) {
                            DebugLog.a(e.message.toString())
                            (`$registerBackHandler` as AdsLoadedCallback).onAdsLoadFail()
                        }
                    }
                } else {
                    try {
                        // Only the first entry that is both a banner and enabled is used. An empty
                        // list or no match gives null, which ends the load as a failure.
                        val itemAd = dto.adsDetails.firstOrNull { it.adsType == AdsType.BANNER_AD.value && it.enableAds }
                        if (itemAd == null) {
                            DebugLog.a("IkmWidgetAdView loadBannerStartApp screen disable")
                            (`$registerBackHandler` as AdsLoadedCallback).onAdsLoadFail()
                            return Unit
                        }
                        val view: View = LayoutInflater.from(adView.context).inflate(R.layout.layout_widget_banner_adview, null, false)
                        val viewGroup = view as? ViewGroup
                        if (viewGroup == null) {
                            DebugLog.a("IkmWidgetAdView loadBannerStartApp viewGroup null")
                            (`$registerBackHandler` as AdsLoadedCallback).onAdsLoadFail()
                            return Unit
                        }
                        DebugLog.a("IkmWidgetAdView loadBannerStartApp screen start")
                        adView.addView(viewGroup)
                        val placeHolder1 = viewGroup.findViewById<View>(R.id.id_btn_close)
                        if (placeHolder1 != null) {
                            placeHolder1.visibility = View.GONE
                        }
                        // Unlike the fallback path, this passes the DTO and its own
                        // isCollapseBanner flag.
                        IkmWidgetAdView.loadBannerAds(adView, `$viewModel` as Context, viewGroup, adView.screenName, adView.trackingScreen, itemAd, dto, dto.isCollapseBanner, `$registerBackHandler` as AdsLoadedCallback)
                        return Unit
                    } catch (e: Exception) {
                        // Exceptions from inflating, adding the view or loadBannerAds are logged
                        // by message and reported as a load failure.
                        DebugLog.a(e.message.toString())
                        (`$registerBackHandler` as AdsLoadedCallback).onAdsLoadFail()
                    }
                }
                return Unit
            }
            else -> return Unit
        }
    }

}
