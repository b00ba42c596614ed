/*
 * Receives Google Mobile Ads events for one Ad Manager banner load and routes them. Load success
 * and failure both clear the controller's parallel-loading flag and run a one-shot action from a
 * shared reference. Open, click, impression and close events go to the optional callback with
 * false. The three Ref holders are shared with the code that started the load, so this listener
 * sees actions and the loaded DTO even if they are assigned after it was created.
 */
package com.google.sdk_bmik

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

class BannerAdListenerImpl(
    private val callback: AdClickListener?,
    private val bannerController: com.google.sdk_bmik.BannerGamAds,
    private val fallbackRef: kotlin.jvm.internal.Ref.ObjectRef<Function0<kotlin.Unit>?>,
    private val startTime: Long,
    private val adsDetail: AdsDetail,
    private val timeoutRef: kotlin.jvm.internal.Ref.ObjectRef<Function0<kotlin.Unit>?>,
    private val dtoRef: kotlin.jvm.internal.Ref.ObjectRef<com.meltato.android.sdk.model.dto.BaseLoadedAdsDto<*>?>
) : AdListener() {
    override fun onAdClosed() {
        callback?.onClosed(false)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        // The flag is cleared before anything else, so it is reset even if the fallback action
        // below throws.
        bannerController.setLoadingParallel(false)
        DebugLog.logDebug("BaseBannerAds BannerGam : loadAds onAdFailedToLoad:$loadAdError")

        // Runs the pending fallback and then drops it, so a second failure through the same
        // reference finds null and does nothing.
        fallbackRef.element?.invoke()
        fallbackRef.element = null

        // The failure event uses a fixed priority of "0", the Ad Manager unit id from adsDetail,
        // and the SDK's error message and code.
        val adNetwork = AdsName.AD_MANAGER
        TrackingEventLogger.trackCustomEvent(
            SdkApplication.instance, TrackingEventName.AD_LOG_TRACK.value,
            *arrayOf(
                Pair("time", IkmSdkUtils.getElapsedTime(startTime).toString()),
                Pair("priority", "0"),
                Pair("adStatus", StatusAdsResult.LOAD_FAIL.value),
                Pair("message", loadAdError.message),
                Pair("errorCode", loadAdError.code.toString()),
                Pair("adUnitId", adsDetail.adUnitId(adNetwork.value)),
                Pair("adFormat", AdsType.BANNER_AD.value),
                Pair("scriptName", AdsScriptName.BANNER_ADMANAGER_NORMAL.value),
                Pair("adName", adNetwork.value)
            )
        )
    }

    override fun onAdOpened() {
        callback?.onOpened()
    }

    override fun onAdLoaded() {
        DebugLog.logDebug("BaseBannerAds BannerGam : ${StatusAdsResult.LOADED}")
        bannerController.setLoadingParallel(false)

        // The action in timeoutRef runs and is cleared the same one-shot way before the DTO's
        // listener, if one is assigned by now, hears that Ad Manager loaded.
        timeoutRef.element?.invoke()
        timeoutRef.element = null

        dtoRef.element?.listener?.onAdLoaded(AdsName.AD_MANAGER.value, null)
    }

    override fun onAdClicked() {
        callback?.onClicked(false)
    }

    override fun onAdImpression() {
        callback?.onImpression(false)
    }
}
