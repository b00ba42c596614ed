/*
 * Bridges Google Mobile Ads banner events for an AD_MANAGER request to SDK callbacks, reading
 * priority and ad unit from an AdsDetail. A failed load runs and clears loadCallbackRef, then
 * records an AD_LOG_TRACK event with elapsed time, error code and message under the
 * BANNER_ADMANAGER_DEFAULT script. A successful load runs and clears onLoadedRef and notifies the
 * listener of the DTO in loadedAdRef. User events go to the optional AdClickListener.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import app.ads.core.SdkApplication
import kotlin.jvm.internal.Ref

class BannerGamListener(
    val listener: AdClickListener?,
    val loadCallbackRef: Ref.ObjectRef<(() -> Unit)?>,
    val startTime: Long,
    val adsDetail: AdsDetail,
    val onLoadedRef: Ref.ObjectRef<(() -> Unit)?>,
    val loadedAdRef: Ref.ObjectRef<BaseLoadedAdsDto<*>?>,
) : AdListener() {

    override fun onAdClicked() {
        listener?.onClicked(false)
    }

    override fun onAdClosed() {
        listener?.onClosed(false)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        DebugLog.logError("BaseBannerAds BannerGam : loadAndShowAds onAdFailedToLoad:" + loadAdError.message)
        // The callback runs before the event is logged and is then cleared, so a repeated failure
        // report will not run it again.
        loadCallbackRef.element?.invoke()
        loadCallbackRef.element = null
        // The ad unit id is resolved with the AD_MANAGER network name, so the event names the unit
        // of this detail that failed.
        TrackingEventLogger.trackCustomEvent(
            SdkApplication.instance,
            TrackingEventName.AD_LOG_TRACK.value,
            "time" to IkmSdkUtils.getElapsedTime(startTime).toString(),
            "priority" to adsDetail.priority.toString(),
            "adStatus" to StatusAdsResult.LOAD_FAIL.value,
            "message" to loadAdError.message,
            "errorCode" to loadAdError.code.toString(),
            "adUnitId" to adsDetail.adUnitId(AdsName.AD_MANAGER.value),
            "adFormat" to AdsType.BANNER_AD.value,
            "scriptName" to AdsScriptName.BANNER_ADMANAGER_DEFAULT.value,
            "adName" to AdsName.AD_MANAGER.value,
        )
    }

    override fun onAdImpression() {
        listener?.onImpression(false)
    }

    override fun onAdLoaded() {
        DebugLog.logDebug("BaseBannerAds BannerGam : " + StatusAdsResult.LOADED)
        // Clearing after invoking keeps the load callback one-shot even if onAdLoaded is reported
        // again for the same banner.
        onLoadedRef.element?.invoke()
        onLoadedRef.element = null
        loadedAdRef.element?.listener?.onAdLoaded(AdsName.AD_MANAGER.value, null)
    }

    override fun onAdOpened() {
        listener?.onOpened()
    }
}
