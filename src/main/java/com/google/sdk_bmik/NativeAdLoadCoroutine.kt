/*
 * Shows a native ad for a screen. It logs a pre-show action, looks up the screen's native-ad
 * detail and hands AdMob details to NativeAdsController. Every other outcome reports failure to
 * the listener.
 */
package com.google.sdk_bmik

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import callbacks.AdsLoadedCallback
import com.meltato.android.sdk.model.dto.ActionAdsName
import com.meltato.android.sdk.model.dto.ActionWithAds
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsLayoutType
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BannerAdsDto
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.utils.IkmSdkUtils
import core.CoreController

internal suspend fun loadNativeAdCoroutine(
    screen: String,
    adManager: CoreController,
    layout: ViewGroup?,
    listener: AdsLoadedCallback?,
    activity: Activity,
    type: AdsLayoutType
) {
    var detail: AdsDetail? = null
    try {
        TrackingEventLogger.trackAdsAction(
            ActionAdsName.NATIVE,
            StatusAdsResult.PRE_SHOW,
            screen,
            ActionWithAds.SHOW_ADS,
            null
        )
        // If the ad config is non-null but of another type, this cast throws and control goes to
        // the catch below. find keeps only the first NATIVE_AD detail.
        val config = adManager.getAdData()?.loadScreenAds(screen) as BannerAdsDto?
        detail = config?.adsDetails?.find { it.adsType == AdsType.NATIVE_AD.value }
        // If any of the three checks fails, the layout is hidden when present, the listener is
        // told of the failure, and the coroutine ends.
        if (!IkmSdkUtils.h() || detail == null || layout == null) {
            layout?.visibility = View.GONE
            listener?.onAdsLoadFail()
            return
        }
        if (detail.adsNetwork == AdsName.AD_MOB.value) {
            // The screen name is passed twice, with EmptyLoadedAdsHandler as the loaded-ads
            // handler.
            NativeAdsController.getInstance()
                .showNativeAds(activity, layout, screen, detail, screen, listener, type, true, false, EmptyLoadedAdsHandler)
        } else {
            // A native detail from another network reports failure but leaves the layout's
            // visibility as it was.
            listener?.onAdsLoadFail()
        }
    } catch (e: Exception) {
        DebugLog.logDebug(e.message.toString())
        layout?.visibility = View.GONE
        listener?.onAdsLoadFail()
    }
}
