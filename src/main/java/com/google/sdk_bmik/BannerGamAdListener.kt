/*
 * Bridges Google Ad Manager banner events to the SDK. Click, close, impression and open go
 * straight to the optional click listener, while both load outcomes first clear the controller's
 * other pending loads. On failure it runs and clears a one-shot fail callback, then logs a
 * LOAD_FAIL tracking event. On success it runs and clears a one-shot loaded callback, then
 * notifies the stored loaded record's listener. The callbacks, mediation detail and loaded record
 * are Ref cells shared with the creating code and read only when an event arrives, so they can be
 * filled in after construction.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.model.dto.SdkMediationDetail
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import kotlin.jvm.internal.Ref
import app.ads.core.SdkApplication

internal class BannerGamAdListener(
    private val listener: AdClickListener?,
    private val bannerAds: BannerGamAds,
    private val failCallbackHolder: Ref.ObjectRef<(() -> Unit)?>,
    private val startTime: Long,
    private val mediationHolder: Ref.ObjectRef<SdkMediationDetail?>,
    private val loadedCallbackHolder: Ref.ObjectRef<(() -> Unit)?>,
    private val loadedAdHolder: Ref.ObjectRef<BaseLoadedAdsDto<*>?>,
) : AdListener() {
    override fun onAdClicked() {
        listener?.onClicked(false)
    }

    override fun onAdClosed() {
        listener?.onClosed(false)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        bannerAds.resetOtherAdsLoading()
        DebugLog.logDebug("BaseBannerAds BannerGam : loadMediationAds onAdFailedToLoad:$loadAdError")
        failCallbackHolder.element?.invoke()
        // Cleared after running, so a repeated failure event does not run the same callback twice.
        failCallbackHolder.element = null
        val elapsed = IkmSdkUtils.getElapsedTime(startTime)
        val pairArray = arrayOf(
            Pair("time", elapsed.toString()),
            Pair("priority", "0"),
            Pair("adStatus", StatusAdsResult.LOAD_FAIL.value),
            Pair("message", loadAdError.message),
            Pair("errorCode", loadAdError.code.toString()),
            Pair("adUnitId", mediationHolder.element?.adUnitId(AdsName.AD_MANAGER.value).orEmpty()),
            Pair("adFormat", AdsType.BANNER_AD.value),
            Pair("scriptName", AdsScriptName.BANNER_ADMANAGER_MEDIATION.value),
            Pair("adName", AdsName.AD_MANAGER.value),
        )
        TrackingEventLogger.trackCustomEvent(
            SdkApplication.instance,
            TrackingEventName.AD_LOG_TRACK.value,
            *pairArray,
        )
    }

    override fun onAdImpression() {
        listener?.onImpression(false)
    }

    override fun onAdLoaded() {
        DebugLog.logDebug("BaseBannerAds BannerGam : loadMediationAds start onAdLoaded")
        bannerAds.resetOtherAdsLoading()
        loadedCallbackHolder.element?.invoke()
        loadedCallbackHolder.element = null
        // Nothing is sent if no loaded record has been stored in the holder.
        loadedAdHolder.element?.let {
            it.listener?.onAdLoaded(AdsName.AD_MANAGER.value, null)
        }
    }

    override fun onAdOpened() {
        listener?.onOpened()
    }
}
