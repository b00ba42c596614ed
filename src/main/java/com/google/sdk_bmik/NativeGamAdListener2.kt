/*
 * Listens to one Google Ad Manager native ad request made for a single floor tier. Click, close,
 * impression and open events are forwarded to the optional AdsListener. Load success and load
 * failure each log an AD_LOG_TRACK event carrying the floor priority, the floor's ad unit id and
 * the time elapsed since startTime. On failure the listener also runs the shared load-fail
 * callback once and clears it.
 */
package com.google.sdk_bmik

import app.ads.core.SdkApplication
import com.meltato.android.sdk.model.dto.AdsFloorDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import kotlin.jvm.internal.Ref

internal class NativeGamAdListener2(
    val startTime: Long,
    val adFloorDetail: AdsFloorDetail,
    val loadFailCallbackRef: Ref.ObjectRef<Function0<Unit>?>,
    val callback: AdsListener?,
    val controller: NativeAdsGam,
) : AdListener() {
    /**
     * Each forwarded event passes false as its flag; a null callback makes these handlers no-ops.
     */
    override fun onAdClicked() {
        super.onAdClicked()
        callback?.onClicked(false)
    }

    override fun onAdClosed() {
        super.onAdClosed()
        callback?.onClosed(false)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        DebugLog.log("BaseNativeAds NativeGam fetAdsParallel: onAdFailedToLoad=${adFloorDetail.priority},loadAdError=${loadAdError.message}")
        val adName = AdsName.AD_MANAGER
        TrackingEventLogger.trackCustomEvent(
            SdkApplication.instance,
            TrackingEventName.AD_LOG_TRACK.value,
            "time" to IkmSdkUtils.elapsedTime(startTime).toString(),
            "priority" to adFloorDetail.priority.toString(),
            "adStatus" to StatusAdsResult.LOAD_FAIL.value,
            "message" to loadAdError.message,
            "errorCode" to loadAdError.code.toString(),
            "adUnitId" to FloorAdUnitHelper.getFloorAdUnitId(adName, adFloorDetail),
            "adFormat" to AdsType.NATIVE_AD.value,
            "scriptName" to AdsScriptName.NATIVE_ADMOB_NORMAL.value,
            "adName" to adName.value,
        )
        // The callback lives in a shared Ref, so clearing it after the call keeps it from running
        // again, whether from a repeat failure here or from another holder of the same Ref.
        loadFailCallbackRef.element?.invoke()
        loadFailCallbackRef.element = null
    }

    override fun onAdImpression() {
        super.onAdImpression()
        callback?.onImpression(false)
    }

    /**
     * Success only logs tracking. Unlike failure, it neither calls the AdsListener nor touches
     * loadFailCallbackRef, so any pending fail callback stays set.
     */
    override fun onAdLoaded() {
        super.onAdLoaded()
        val adName = AdsName.AD_MANAGER
        TrackingEventLogger.trackCustomEvent(
            SdkApplication.instance,
            TrackingEventName.AD_LOG_TRACK.value,
            "time" to IkmSdkUtils.elapsedTime(startTime).toString(),
            "priority" to adFloorDetail.priority.toString(),
            "adStatus" to StatusAdsResult.LOADED.value,
            "adUnitId" to FloorAdUnitHelper.getFloorAdUnitId(adName, adFloorDetail),
            "adFormat" to AdsType.NATIVE_AD.value,
            "scriptName" to AdsScriptName.NATIVE_ADMOB_NORMAL.value,
            "adName" to adName.value,
        )
    }

    override fun onAdOpened() {
        super.onAdOpened()
        callback?.onOpened()
    }
}
