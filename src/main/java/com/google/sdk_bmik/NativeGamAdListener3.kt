/*
 * Watches one Ad Manager native ad request at a given floor. Click, close, impression and open are
 * forwarded to the optional ads listener after the base handler runs. On a failed load it runs the
 * shared callback, writes a debug log, sends a LOAD_FAIL tracking event and then clears the
 * callback. On a successful load it only sends a LOADED tracking event. Both events report the
 * time elapsed since startTime, the floor's priority and the ad unit id resolved for that floor.
 */
package com.google.sdk_bmik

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
import app.ads.core.SdkApplication

internal class NativeGamAdListener3(
    private val startTime: Long,
    private val floorDetail: AdsFloorDetail,
    private val callbackHolder: Ref.ObjectRef<(() -> Unit)?>,
    private val adListener: AdsListener?,
    private val adsController: NativeAdsGam,
) : AdListener() {
    override fun onAdClicked() {
        super.onAdClicked()
        adListener?.onClicked(false)
    }

    override fun onAdClosed() {
        super.onAdClosed()
        adListener?.onClosed(false)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        // The callback is read from the Ref cell when the failure arrives, so whatever value was
        // stored there last is the one run, before any logging.
        callbackHolder.element?.invoke()
        DebugLog.logDebug("BaseNativeAds NativeGam loadAdsNext: onAdFailedToLoad=${floorDetail.priority},loadAdError=${loadAdError.message}")
        val elapsed = IkmSdkUtils.getElapsedTime(startTime)
        val pairArray = arrayOf(
            Pair("time", elapsed.toString()),
            Pair("priority", floorDetail.priority.toString()),
            Pair("adStatus", StatusAdsResult.LOAD_FAIL.value),
            Pair("message", loadAdError.message),
            Pair("errorCode", loadAdError.code.toString()),
            Pair("adUnitId", FloorAdUnitHelper.getFloorAdUnitId(AdsName.AD_MANAGER, floorDetail)),
            Pair("adFormat", AdsType.NATIVE_AD.value),
            Pair("scriptName", AdsScriptName.NATIVE_ADMOB_NORMAL.value),
            Pair("adName", AdsName.AD_MANAGER.value),
        )
        TrackingEventLogger.trackCustomEvent(
            SdkApplication.instance,
            TrackingEventName.AD_LOG_TRACK.value,
            *pairArray,
        )
        // Cleared after tracking, so a later failure on this listener finds no callback to run.
        callbackHolder.element = null
    }

    override fun onAdImpression() {
        super.onAdImpression()
        adListener?.onImpression(false)
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        // Unlike the failure path, no callback runs here; success is only tracked.
        val elapsed = IkmSdkUtils.getElapsedTime(startTime)
        val pairArray = arrayOf(
            Pair("time", elapsed.toString()),
            Pair("priority", floorDetail.priority.toString()),
            Pair("adStatus", StatusAdsResult.LOADED.value),
            Pair("adUnitId", FloorAdUnitHelper.getFloorAdUnitId(AdsName.AD_MANAGER, floorDetail)),
            Pair("adFormat", AdsType.NATIVE_AD.value),
            Pair("scriptName", AdsScriptName.NATIVE_ADMOB_NORMAL.value),
            Pair("adName", AdsName.AD_MANAGER.value),
        )
        TrackingEventLogger.trackCustomEvent(
            SdkApplication.instance,
            TrackingEventName.AD_LOG_TRACK.value,
            *pairArray,
        )
    }

    override fun onAdOpened() {
        super.onAdOpened()
        adListener?.onOpened()
    }
}
