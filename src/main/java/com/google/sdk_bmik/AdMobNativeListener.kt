/*
 * Receives AdMob callbacks for a single native ad request and forwards them. Click, close,
 * impression and open reach listener with false. A click is also passed to the loaded ad's own
 * listener through loadedAdRef. A load failure reaches callback. Both a successful load and a
 * failed one send an AD_LOG_TRACK event. The event carries the elapsed time since startTime,
 * priority "0", the ad unit resolved from adsDetail, and fixed native and AdMob labels.
 */
package com.google.sdk_bmik

import app.ads.core.SdkApplication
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
import kotlin.jvm.internal.Ref

class AdMobNativeListener(
    private val startTime: Long,
    private val adsDetail: AdsDetail,
    private val callback: AdLoadListener?,
    private val adsLoader: NativeAdLoader,
    private val listener: AdsListener?,
    private val loadedAdRef: Ref.ObjectRef<BaseLoadedAdsDto<*>?>,
) : AdListener() {

    override fun onAdClicked() {
        super.onAdClicked()
        listener?.onClicked(false)
        // loadedAdRef is read when the click happens, not when the listener is built. If no ad has
        // been stored in it yet, only listener hears about the click.
        loadedAdRef.element?.let { it.listener?.onAdClicked(it.adsName) }
    }

    override fun onAdClosed() {
        super.onAdClosed()
        listener?.onClosed(false)
    }

    /**
     * callback learns of the failure before tracking runs. The elapsed time below therefore
     * includes however long callback takes.
     */
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        DebugLog.log(
            "Native Ads mod onAdFailedToLoad," + loadAdError.message + " \n" + loadAdError
        )
        callback?.onAdFailedToLoad(false)
        val elapsedTime = IkmSdkUtils.elapsedTime(startTime)
        // The failure event adds the SDK's message and numeric error code to the shared fields,
        // with adStatus set to LOAD_FAIL.
        TrackingEventLogger.trackCustomEvent(
            SdkApplication.instance,
            TrackingEventName.AD_LOG_TRACK.value,
            *arrayOf(
                Pair("time", elapsedTime.toString()),
                Pair("priority", "0"),
                Pair("adStatus", StatusAdsResult.LOAD_FAIL.value),
                Pair("message", loadAdError.message),
                Pair("errorCode", loadAdError.code.toString()),
                Pair(
                    "adUnitId", AdUnitIdResolver.getAdUnitId(
                        AdsName.AD_MOB,
                        adsDetail
                    )
                ),
                Pair("adFormat", AdsType.NATIVE_AD.value),
                Pair("scriptName", AdsScriptName.NATIVE_ADMOB_NORMAL.value),
                Pair("adName", AdsName.AD_MOB.value)
            )
        )
    }

    override fun onAdImpression() {
        super.onAdImpression()
        listener?.onImpression(false)
    }

    /**
     * On success this only logs and tracks. Unlike onAdFailedToLoad, it does not call callback.
     */
    override fun onAdLoaded() {
        super.onAdLoaded()
        DebugLog.log("Native Ads mod onAdLoaded")
        val elapsedTime = IkmSdkUtils.elapsedTime(startTime)
        // These are the same fields as the failure event, with LOADED as the status and no message
        // or errorCode.
        TrackingEventLogger.trackCustomEvent(
            SdkApplication.instance,
            TrackingEventName.AD_LOG_TRACK.value,
            *arrayOf(
                Pair("time", elapsedTime.toString()),
                Pair("priority", "0"),
                Pair("adStatus", StatusAdsResult.LOADED.value),
                Pair("adUnitId", AdUnitIdResolver.getAdUnitId(AdsName.AD_MOB, adsDetail)),
                Pair("adFormat", AdsType.NATIVE_AD.value),
                Pair("scriptName", AdsScriptName.NATIVE_ADMOB_NORMAL.value),
                Pair("adName", AdsName.AD_MOB.value)
            )
        )
    }

    override fun onAdOpened() {
        super.onAdOpened()
        listener?.onOpened()
    }
}
