/*
 * AdMob AdListener for a collapsible banner that passes click, close, impression and open events
 * to an AdsListener and feeds load results back to the caller. On failure it asks the
 * AdmobBannerAds loader to show a banner again through showBannerWithListener, then logs an
 * AD_LOG_TRACK event with timing and error details. On success it fires and clears the one-shot
 * callbacks held in the two shared ObjectRefs.
 */
package com.google.sdk_bmik

import android.content.Context
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import app.ads.core.SdkApplication
import kotlin.jvm.internal.Ref

class CollapsibleBannerAdListener2(
    private val listener: AdsListener,
    private val retryLoader: AdmobBannerAds,
    private val context: Context,
    private val container: ViewGroup,
    private val trackingScreen: String,
    private val screen: String,
    private val adsDetail: AdsDetail,
    private val adsCallback: BannerLoadListener2,
    private val startTime: Long,
    private val loadedCallbackRef: Ref.ObjectRef<(() -> Unit)?>,
    private val collapsedCallbackRef: Ref.ObjectRef<(() -> Unit)?>,
) : AdListener() {
    override fun onAdClicked() {
        listener?.onClicked(false)
    }

    override fun onAdClosed() {
        listener?.onClosed(false)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        DebugLog.logDebug("BaseBannerAds BannerAdsMob : loadAndShowCollapsibleAds onAdFailedToLoad:$loadAdError")
        // The retry uses the same container, screens and listeners, and a missing reloadTime is
        // passed as 0.
        retryLoader.showBannerWithListener(
            context, container, trackingScreen, screen,
            adsDetail.reloadTime ?: 0L, adsDetail, listener, adsCallback
        )
        // Priority is fixed at 0 on this path, and time is the time elapsed since startTime as
        // returned by IkmSdkUtils.getElapsedTime.
        TrackingEventLogger.trackCustomEvent(
            SdkApplication.instance,
            TrackingEventName.AD_LOG_TRACK.value,
            "time" to IkmSdkUtils.getElapsedTime(startTime).toString(),
            "priority" to "0",
            "adStatus" to StatusAdsResult.LOAD_FAIL.value,
            "message" to loadAdError.message,
            "errorCode" to loadAdError.code.toString(),
            "adUnitId" to adsDetail.adUnitId(AdsName.AD_MOB.value),
            "adFormat" to AdsType.BANNER_AD.value,
            "scriptName" to AdsScriptName.BANNER_ADMOB_COLLAPSIBLE.value,
            "adName" to AdsName.AD_MOB.value
        )
    }

    override fun onAdImpression() {
        listener?.onImpression(false)
    }

    override fun onAdLoaded() {
        // Each ref holds a one-shot callback that is invoked and then set to null, so a later
        // onAdLoaded on the same refs skips it.
        loadedCallbackRef.element?.invoke()
        loadedCallbackRef.element = null
        DebugLog.logDebug("BaseBannerAds BannerAdsMob : ${StatusAdsResult.LOADED}")
        loadedCallbackRef.element?.invoke(); loadedCallbackRef.element = null
        // The collapsed callback fires after the loaded one.
        collapsedCallbackRef.element?.invoke(); collapsedCallbackRef.element = null
    }

    override fun onAdOpened() {
        listener?.onOpened()
    }
}
