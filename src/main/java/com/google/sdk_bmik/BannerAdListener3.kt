/*
 * Relays Google Mobile Ads events for a collapsible Ad Manager banner. Clicks, closes, impressions
 * and opens go to the AdClickListener. A failed load falls back to bannerController.showBanner and
 * logs an AD_LOG_TRACK event. A successful load runs and clears the load and finish callbacks.
 * Those callbacks sit in Ref.ObjectRef holders shared with the caller, so clearing element here
 * also clears them for the caller.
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
import kotlin.jvm.internal.Ref
import app.ads.core.SdkApplication

class BannerAdListener3(
    private val listenerAds: AdClickListener,
    private val bannerController: BannerGamAds,
    private val context: Context,
    private val container: ViewGroup,
    private val screen: String,
    private val trackingScreen: String,
    private val adsDetail: AdsDetail,
    private val listener: AdLoadListener,
    private val reloadDelay: Long,
    private val loadCallbackRef: Ref.ObjectRef<(() -> Unit)?>,
    private val finishCallbackRef: Ref.ObjectRef<(() -> Unit)?>
) : AdListener() {


    override fun onAdClicked() {
        listenerAds?.onClicked(false)
    }

    override fun onAdClosed() {
        listenerAds?.onClosed(false)
    }
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        DebugLog.log("BaseBannerAds BannerGam : loadAndShowCollapsibleAds onAdFailedToLoad:$loadAdError")
        // A null reloadTime in the config becomes 0 before it is passed to showBanner.
        val validReloadTime = adsDetail.reloadTime ?: 0L
        // On failure the banner is shown again through bannerController with the same container,
        // screen and listeners, so listener.onAdFailedToLoad is not called from here.
        bannerController.showBanner(
            context,
            container,
            screen,
            trackingScreen,
            validReloadTime,
            adsDetail,
            listenerAds,
            listener
        )
        // time comes from passing reloadDelay through IkmSdkUtils.k and priority is always 0. Each
        // pair becomes one parameter of the tracked event.
        val params = arrayOf(
            Pair("time", IkmSdkUtils.k(reloadDelay).toString()),
            Pair("priority", 0.toString()),
            Pair("adStatus", StatusAdsResult.LOAD_FAIL.value),
            Pair("message", loadAdError.message),
            Pair("errorCode", loadAdError.code.toString()),
            Pair("adUnitId", adsDetail.adUnitId(AdsName.AD_MANAGER.value)),
            Pair("adFormat", AdsType.BANNER_AD.value),
            Pair("scriptName", AdsScriptName.BANNER_ADMANAGER_COLLAPSIBLE.value),
            Pair("adName", AdsName.AD_MANAGER.value)
        )

        TrackingEventLogger.trackCustomEvent(
            SdkApplication.instance,
            TrackingEventName.AD_LOG_TRACK.value,
            *params
        )
        return
    }

    override fun onAdImpression() {
        listenerAds?.onImpression(false)
    }

    override fun onAdLoaded() {
        // Each callback runs at most once, because element is set to null right after it is
        // invoked, so a later onAdLoaded finds nothing to call.
        loadCallbackRef.element?.invoke()
        loadCallbackRef.element = null
        DebugLog.log("BaseBannerAds BannerGam : " + StatusAdsResult.LOADED)
        loadCallbackRef.element?.invoke()
        loadCallbackRef.element = null
        finishCallbackRef.element?.invoke()
        finishCallbackRef.element = null
    }

    override fun onAdOpened() {
        listenerAds?.onOpened()
    }
}
