/*
 * Loads a fallback ad into an IkmWidgetAdView for one screen. It reads the widget config list from
 * the ads data repository off the main thread and takes the first entry whose screen matches. It
 * then branches on that entry's backupFormat. For banner or native, it finds the first enabled ads
 * detail of that type in bannerAdsDto, inflates a container, swaps it into adView, and hands off
 * to the matching IkmWidgetAdView loader with the same callback. Every path that stops here calls
 * callback.onAdsLoadFail() once before returning.
 */
package app.ads.banner

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsLayoutType
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BannerAdsDto
import com.meltato.android.sdk.model.dto.IKMapWidgetConfig
import com.meltato.android.sdk.widgets.IkmWidgetAdView
import com.google.sdk_bmik.DebugLog
import com.google.sdk_bmik.CachedMaxConfigCoroutine
import com.google.sdk_bmik.runCoroutineBody
import core.CoreController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import callbacks.AdsLoadedCallback
import imagine.ai.art.photo.image.generator.R

/** Loads the backup format configured for [screen] into [adView]. */
internal suspend fun loadBannerAd(
    callback: AdsLoadedCallback,
    bannerAdsDto: BannerAdsDto,
    context: Context,
    adView: IkmWidgetAdView,
    screen: String,
    placement: String,
) {
    // When the repository is null, no config can be read, so ikMapEntries stays null and the
    // screen lookup below fails.
    val sdkData = CoreController.adsConfig.getInstance().getAdsDataRepository()
    val ikMapEntries =
        if (sdkData == null) {
            null
        } else {
            // The read runs on Dispatchers.IO and the function resumes on the caller's dispatcher
            // afterwards. The untyped result is cast to a list, so a result that is not a List
            // throws ClassCastException here.
            @Suppress("UNCHECKED_CAST")
            withContext(Dispatchers.IO) { runCoroutineBody(CachedMaxConfigCoroutine(sdkData, null)) } as List<IKMapWidgetConfig>
        }
    // Only the first entry whose screen equals the argument is used, so later entries for the same
    // screen are ignored. A null or empty list gives null.
    val widgetConfig =
        ikMapEntries?.firstOrNull { it.screen == screen }
    // With no config for this screen there is no backup format to load, so adView is left
    // untouched.
    if (widgetConfig == null) {
        callback.onAdsLoadFail()
        return
    }
    when {
        // backupFormat is compared with each enum's value field. A format that matches neither
        // banner nor native falls to the else branch and fails.
        widgetConfig.backupFormat == AdsType.BANNER_AD.value -> {
            // The detail needs both the banner type and enableAds set. When several match, the
            // first in list order wins.
            val adsDetail =
                bannerAdsDto.adsDetails.find {
                    it.adsType == AdsType.BANNER_AD.value &&
                        it.enableAds
                }
                    ?: run {
                        DebugLog.logDebug("IkmWidgetAdView BANNER_AD screen disable")
                        callback.onAdsLoadFail()
                        return
                    }
            // R.layout.ikm_widget_banner_container is the banner container layout
            val viewGroup =
                (
                    LayoutInflater.from(context).inflate(
                        R.layout.ikm_widget_banner_container,
                        null,
                        false,
                    ) as? ViewGroup
                    ?: run {
                        // Inflating with a null root returns the layout's root view. If that root
                        // is not a ViewGroup, the load fails before adView is changed.
                        DebugLog.logDebug("IkmWidgetAdView BANNER viewGroup null")
                        callback.onAdsLoadFail()
                        return
                    }
                ).also {
                    // Old children are removed so the widget holds only the new container, which
                    // is also kept in adView.container for later loads.
                    adView.removeAllViews()
                    adView.addView(it)
                    adView.container = it
                }
            // The same callback is passed on, and this function reports nothing more itself on
            // this path. The collapse flag is taken from bannerAdsDto as it is.
            IkmWidgetAdView.loadBannerAds(
                adView,
                context,
                viewGroup,
                screen,
                placement,
                adsDetail,
                bannerAdsDto,
                bannerAdsDto.isCollapseBanner,
                callback,
            )
        }
        widgetConfig.backupFormat == AdsType.NATIVE_AD.value -> {
            val adsDetail =
                bannerAdsDto.adsDetails.find {
                    it.adsType == AdsType.NATIVE_AD.value &&
                        it.enableAds
                }
                    ?: run {
                        DebugLog.logDebug(
                            "IkmWidgetAdView NATIVE_BANNER_AD screen disable",
                        )
                        callback.onAdsLoadFail()
                        return
                    }
            // The native layout id comes from adView.layoutResId, not from a fixed resource id.
            val viewGroup =
                (
                    LayoutInflater.from(context).inflate(
                        adView.layoutResId,
                        null,
                        false,
                    ) as? ViewGroup
                    ?: run {
                        DebugLog.logDebug(
                            "IkmWidgetAdView NATIVE_BANNER_AD viewGroup null",
                        )
                        callback.onAdsLoadFail()
                        return
                    }
                ).also {
                    // Unlike the banner branch, container is assigned before addView. Both
                    // branches end with the new view as adView's only child.
                    adView.removeAllViews()
                    adView.container = it
                    adView.addView(it)
                }
            // Native loading here always uses NORMAL_LAYOUT, whatever adView.layoutType holds.
            IkmWidgetAdView.loadNativeAds(
                adView,
                context,
                viewGroup,
                screen,
                placement,
                AdsLayoutType.NORMAL_LAYOUT,
                adsDetail,
                bannerAdsDto,
                callback,
            )
        }
        else -> callback.onAdsLoadFail()
    }
}
