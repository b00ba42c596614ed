/*
 * Loads native ads into an IkmWidgetAdView. Kind 1 shows a custom native ad through
 * NativeAdsController. It uses a shared Ref.ObjectRef that keeps the last AdsDetail with a usable
 * unit id, and it prepares an optional shimmer placeholder first. Every other kind takes a
 * BannerAdsDto, picks its first enabled native entry and hands it to
 * IkmWidgetAdView.loadNativeAdsCustomWithAdView. The constructor fields change roles between the
 * two branches, so each branch casts them differently.
 */
package ads.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ads.banner.AdLoadFailLambda
import app.ads.banner.ForwardingAdListener
import app.ads.banner.SetCcAdViewLambda
import com.meltato.android.sdk.model.dto.ActionAdsName
import com.meltato.android.sdk.model.dto.ActionWithAds
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsLayoutType
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BannerAdsDto
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.widgets.IkmNativeAdView
import com.meltato.android.sdk.widgets.IkmWidgetAdLayout
import com.meltato.android.sdk.widgets.IkmWidgetAdView
import com.google.sdk_bmik.DebugLog
import com.google.sdk_bmik.NativeAdsController
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import callbacks.AdsLoadedCallback
import com.google.sdk_bmik.TrackingEventLogger
import imagine.ai.art.photo.image.generator.R

// One class serves several callbacks; `kind` selects which one runs.
class NativeLoadAction(
    val `owner`: Any?,
    val `$adViewState`: Any?,
    val `$view`: Any?,
    val `$adNativeStyle`: Any?,
    val `$showAdsModel`: Any?,
    val `$styleCode`: Any?,
    val `$adLayoutParams`: Any?,
    val kind: Int,
) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // In kind 1, `owner` is the ad view and `$view` the callback. In the else branch, `owner`
        // is the callback, `$adViewState` the ad view and `$view` a Context.
        when (kind) {
            // 0 (a Compose effect on a state event) is a library case, kept in
            // NativeLoadAction.library-cases.kt
            1 -> {
                val detail = value as AdsDetail?
                val adView = owner as IkmWidgetAdView
                adView.removeAllViews()
                // The shared Ref is replaced only by an incoming detail with a non-blank unit id.
                // If detail A was stored earlier and this call receives null, A is still used.
                val detailRef = `$adViewState` as Ref.ObjectRef<AdsDetail>
                if (detail != null && !detail.adUnitId(detail.adsNetwork).isBlank()) {
                    detailRef.element = detail
                }
                val current = detailRef.element
                // Because the check runs after the merge, the load fails here only when neither
                // the incoming nor the stored detail has a unit id.
                if (current.adUnitId(current.adsNetwork).isBlank()) {
                    DebugLog.a("IkmWidgetAdView loadAdFS default id null")
                    (`$view` as AdsLoadedCallback).onAdsLoadFail()
                } else {
                    try {
                        // Kind 1 inflates the alternate banner layout, not the widget banner
                        // layout used by BannerLoadAction.
                        val view: View = LayoutInflater.from(adView.context).inflate(R.layout.ikm_gg_banner_ads_layout_alt, null, false)
                        val viewGroup = view as? ViewGroup
                        if (viewGroup == null) {
                            DebugLog.a("IkmWidgetAdView loadAdFS viewGroup null")
                            (`$view` as AdsLoadedCallback).onAdsLoadFail()
                            return Unit
                        }
                        adView.addView(viewGroup)
                        adView.container = viewGroup
                        // get() on the fresh reference yields the Context passed in
                        // `$adNativeStyle`, or null.
                        val context = WeakReference(`$adNativeStyle` as Context?).get()
                        if (context == null) {
                            DebugLog.c("IkmWidgetAdView loadNativeAdsCustom , context null")
                            (`$view` as AdsLoadedCallback?)?.onAdsLoadFail()
                        }
                        // With shimmer enabled, the group is first shown. A shimmerLayoutResId of
                        // 0 then hides it again, while any other id replaces its children with
                        // that inflated layout. With shimmer disabled, the group is simply hidden.
                        val shimmerGroup = viewGroup.findViewById<View>(R.id.shimmer_container_native) as ViewGroup?
                        if (adView.enableShimmer) {
                            if (shimmerGroup != null) {
                                shimmerGroup.visibility = View.VISIBLE
                            }
                            if (adView.shimmerLayoutResId == 0) {
                                if (shimmerGroup != null) {
                                    shimmerGroup.visibility = View.GONE
                                }
                            } else {
                                shimmerGroup?.removeAllViews()
                                shimmerGroup?.addView(LayoutInflater.from(context).inflate(adView.shimmerLayoutResId, null, false))
                            }
                        } else if (shimmerGroup != null) {
                            shimmerGroup.visibility = View.GONE
                        }
                        // The failure lambda is built before the try so that the catch below can
                        // report through it.
                        val onFail = AdLoadFailLambda(`$view` as AdsLoadedCallback?, 0)
                        try {
                            // PRE_SHOW is tracked before the controller is asked to show the ad,
                            // using `$showAdsModel` as the screen string.
                            TrackingEventLogger.trackAdsAction(
                                ActionAdsName.NATIVE,
                                StatusAdsResult.PRE_SHOW,
                                `$showAdsModel` as String?,
                                ActionWithAds.SHOW_ADS,
                                null,
                            )
                            val callback = ForwardingAdListener(`$view` as AdsLoadedCallback?)
                            DebugLog.c("IkmWidgetAdView loadNativeAdsCustom ,start show")
                            // When getInstance returns null, the branch returns without showing an
                            // ad or calling the callback.
                            val nativeAdsController: NativeAdsController? = NativeAdsController.getInstance()
                            if (nativeAdsController != null) {
                                // The merged detail from the shared Ref is passed, not the raw
                                // argument, so an earlier valid detail can still be shown.
                                nativeAdsController.showNativeAdsCustom(
                                    context!!,
                                    viewGroup,
                                    shimmerGroup,
                                    `$styleCode` as String?,
                                    detailRef.element,
                                    `$showAdsModel` as String?,
                                    callback,
                                    true, AdsLayoutType.NORMAL_LAYOUT,
                                    `$adLayoutParams` as IkmWidgetAdLayout?,
                                    SetCcAdViewLambda(adView, 0),
                                )
                            }
                            return Unit
                        } catch (e: Exception) {
                            // Exceptions from tracking or showing go through onFail and are logged
                            // with their full stack trace. The outer catch covers inflation and
                            // view errors.
                            onFail.invoke()
                            DebugLog.c("IkmWidgetAdView loadNativeAdsCustom ," + e.stackTraceToString())
                            return Unit
                        }
                    } catch (e: Exception) {
                        DebugLog.a(e.message.toString())
                        (`$view` as AdsLoadedCallback).onAdsLoadFail()
                    }
                }
                return Unit
            }
            else -> {
                // Every kind other than 1 lands here. A null DTO fails before the view is cleared,
                // so any earlier ad stays visible.
                val dto = value as BannerAdsDto?
                if (dto == null) {
                    DebugLog.a("IkmWidgetAdView loadNativeWithAdView no itemAd")
                    (owner as AdsLoadedCallback).onAdsLoadFail()
                } else {
                    val adView = `$adViewState` as IkmWidgetAdView
                    adView.removeAllViews()
                    try {
                        // The first entry that is both a native ad and enabled is used, and later
                        // matches are ignored.
                        val itemAd = dto.adsDetails.firstOrNull { it.adsType == AdsType.NATIVE_AD.value && it.enableAds }
                        if (itemAd == null) {
                            DebugLog.a("IkmWidgetAdView loadNativeWithAdView screen disable")
                            (owner as AdsLoadedCallback).onAdsLoadFail()
                            return Unit
                        }
                        // The layout id comes from the ad view, but it is inflated with the
                        // Context in `$view`, not the view's own context.
                        val inflater = LayoutInflater.from(`$view` as Context)
                        val layoutId = adView.layoutResId
                        val view: View = inflater.inflate(layoutId, null, false)
                        val viewGroup = view as? ViewGroup
                        if (viewGroup == null) {
                            DebugLog.a("IkmWidgetAdView loadNativeWithAdView viewGroup null")
                            (owner as AdsLoadedCallback).onAdsLoadFail()
                            return Unit
                        }
                        adView.addView(viewGroup)
                        adView.container = viewGroup
                        // A custom ad layout on the view is required. Without it, the group stays
                        // attached and the load is reported as failed.
                        if (adView.adLayout != null) {
                            val context = `$adNativeStyle` as Context
                            val screen = `$showAdsModel` as String
                            val trackingScreen = `$styleCode` as String
                            val layout: IkmWidgetAdLayout = adView.adLayout!!
                            IkmWidgetAdView.loadNativeAdsCustomWithAdView(
                                adView,
                                context,
                                viewGroup,
                                screen,
                                trackingScreen,
                                itemAd,
                                layout,
                                `$adLayoutParams` as IkmNativeAdView,
                                owner as AdsLoadedCallback,
                            )
                            return Unit
                        }
                        DebugLog.a("IkmWidgetAdView loadNativeWithAdView CustomNativeAdLayout null")
                        (owner as AdsLoadedCallback).onAdsLoadFail()
                        return Unit
                    } catch (e: Exception) {
                        // Exceptions from inflating or loadNativeAdsCustomWithAdView are logged by
                        // message and turned into onAdsLoadFail.
                        DebugLog.a(e.message.toString())
                        (owner as AdsLoadedCallback).onAdsLoadFail()
                    }
                }
                return Unit
            }
        }
    }
}
