/*
 * Receives AdMob native-ad events for one floor of a loading attempt and turns them into SDK
 * callbacks and tracking. Click, close, impression and open are forwarded to the optional
 * listener, with false passed for the first three. Load success and load failure are not
 * forwarded; instead each is logged as an AD_LOG_TRACK event carrying the elapsed time since
 * startTime, the floor priority and the floor's AdMob unit id. On failure the class also runs,
 * then clears, the shared callback held in timeoutHolder.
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
import app.ads.core.SdkApplication

class AdMobNativeListener4(
    private val startTime: Long,
    private val floorDetail: AdsFloorDetail,
    private val timeoutHolder: kotlin.jvm.internal.Ref.ObjectRef<Any?>,
    private val listener: AdsListener?,
    private val tracker: NativeAdLoader
) : AdListener() {
    override fun onAdClicked() {
        super.onAdClicked()
        listener?.let { it.onClicked(false) }
    }

    override fun onAdClosed() {
        super.onAdClosed()
        listener?.let { it.onClosed(false) }
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        (timeoutHolder.element as (() -> Unit)?)?.invoke()
        DebugLog.logDebug("BaseNativeAds NativeAdmob loadAdsNext: onAdFailedToLoad=" + floorDetail.priority + ",loadAdError=" + loadAdError.message)
        // Unlike the event in onAdLoaded, this one also carries the error message and the numeric
        // code from LoadAdError.
        TrackingEventLogger.trackCustomEvent(
            SdkApplication.instance,
            TrackingEventName.AD_LOG_TRACK.value,
            Pair("time", IkmSdkUtils.elapsedTime(startTime).toString()),
            Pair("priority", floorDetail.priority.toString()),
            Pair("adStatus", StatusAdsResult.LOAD_FAIL.value),
            Pair("message", loadAdError.message),
            Pair("errorCode", loadAdError.code.toString()),
            Pair("adUnitId", FloorAdUnitHelper.getFloorAdUnitId(AdsName.AD_MOB, floorDetail)),
            Pair("adFormat", AdsType.NATIVE_AD.value),
            Pair("scriptName", AdsScriptName.NATIVE_ADMOB_NORMAL.value),
            Pair("adName", AdsName.AD_MOB.value)
        )
        // Clearing the holder after use means a later failure callback sharing this holder finds
        // null and runs nothing.
        timeoutHolder.element = null
    }

    override fun onAdImpression() {
        super.onAdImpression()
        listener?.let { it.onImpression(false) }
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        TrackingEventLogger.trackCustomEvent(
            SdkApplication.instance,
            TrackingEventName.AD_LOG_TRACK.value,
            Pair("time", IkmSdkUtils.elapsedTime(startTime).toString()),
            Pair("priority", floorDetail.priority.toString()),
            Pair("adStatus", StatusAdsResult.LOADED.value),
            Pair("adUnitId", FloorAdUnitHelper.getFloorAdUnitId(AdsName.AD_MOB, floorDetail)),
            Pair("adFormat", AdsType.NATIVE_AD.value),
            Pair("scriptName", AdsScriptName.NATIVE_ADMOB_NORMAL.value),
            Pair("adName", AdsName.AD_MOB.value)
        )
    }

    override fun onAdOpened() {
        super.onAdOpened()
        listener?.let { it.onOpened() }
    }
}
