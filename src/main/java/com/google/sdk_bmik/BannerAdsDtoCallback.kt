/*
 * Both callbacks pick the native entry by the same rule, then call loadNativeAds with that entry
 * and null for its last two arguments. They differ only in how a missing entry and a null screen
 * are handled.
 */
package com.google.sdk_bmik

import android.content.Context
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BannerAdsDto
import com.meltato.android.sdk.model.dto.SDKErrorCode
import listener.AdsShowCallback

/** First enabled native or native-banner entry of a screen's banner config (NativeDetailSearch). */
internal fun BannerAdsDto?.firstNativeDetail(): AdsDetail? =
    this?.adsDetails?.firstOrNull {
        (it.adsType == AdsType.NATIVE_AD.value || it.adsType == AdsType.NATIVE_BANNER_AD.value) && it.enableAds
    }

/**
 * Receives the banner config of a screen (CoreController.loadBannerAds) and loads its native ad
 * with the native loader; a screen without an enabled native entry is reported to the callback.
 */
class BannerAdsDtoCallback(
    private val adsController: NativeAdLoader,
    private val context: Context,
    private val screen: String,
    private val trackingScreen: String,
    private val callback: AdsShowCallback?
) : (BannerAdsDto?) -> Unit {
    override fun invoke(dto: BannerAdsDto?) {
        // A null dto, a null detail list or no enabled native entry all give null; entries of
        // other ad types are skipped, and the first match in list order wins.
        val detail = dto.firstNativeDetail()
        if (detail == null) {
            DebugLog.log("CoreController_ loadBannerAds no ads for $screen")
            callback?.onAdsShowFail(SDKErrorCode.NO_SCREEN_ID_AD.code)
            return
        }
        // The callback hears only of a missing entry; nothing here reports the outcome of the
        // native load.
        adsController.loadNativeAds(context, screen, detail, null, null)
    }
}

/**
 * Same as BannerAdsDtoCallback for a preload: the native ad is loaded and kept by the loader for
 * the screen that shows it later; nothing is reported.
 */
class PreloadBannerAdsDtoCallback(
    private val adsController: NativeAdLoader,
    private val context: Context,
    private val screen: String?,
    private val trackingScreen: String?,
    private val callback: AdsShowCallback?
) : (BannerAdsDto?) -> Unit {
    override fun invoke(dto: BannerAdsDto?) {
        // A missing entry ends the preload without a report.
        val detail = dto.firstNativeDetail() ?: return
        DebugLog.log("CoreController_ preload native ads $screen")
        // A null screen becomes the empty string before the load.
        adsController.loadNativeAds(context, screen ?: "", detail, null, null)
    }
}
