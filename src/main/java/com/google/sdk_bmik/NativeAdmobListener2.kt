/*
 * Receives native ad events for one floor and forwards clicks, closes, impressions and opens to an
 * optional listener, passing false wherever a flag is taken. Load outcomes are logged as
 * AD_LOG_TRACK events with the time elapsed since fetchStartAt, the floor priority, its ad unit
 * and the normal native script name. A failed load also runs the shared completion callback and
 * clears it.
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
import kotlin.jvm.internal.Ref

internal class NativeAdmobListener2(
    private val fetchStartAt: Long,
    private val floorDetail: AdsFloorDetail,
    private val onLoadFinishedRef: Ref.ObjectRef<(() -> Unit)?>,
    private val clickListener: AdsListener?,
    private val adsChecker: NativeAdLoader
) : AdListener() {

    override fun onAdClicked() {
        super.onAdClicked()
        clickListener?.onClicked(false)
    }

    override fun onAdClosed() {
        super.onAdClosed()
        clickListener?.onClosed(false)
    }

    /**
     * The failure event carries the same fields as the success event, plus the error message and
     * error code.
     */
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        DebugLog.logDebug("BaseNativeAds NativeAdmob fetAdsParallel: onAdFailedToLoad=" + floorDetail.priority + ",loadAdError=" + loadAdError.getMessage())
        TrackingEventLogger.trackCustomEvent(
            SdkApplication.instance,
            TrackingEventName.AD_LOG_TRACK.value,
            Pair("time", IkmSdkUtils.elapsedTime(fetchStartAt).toString()),
            Pair("priority", floorDetail.priority.toString()),
            Pair("adStatus", StatusAdsResult.LOAD_FAIL.value),
            Pair("message", loadAdError.getMessage()),
            Pair("errorCode", loadAdError.getCode().toString()),
            Pair("adUnitId", FloorAdUnitHelper.getFloorAdUnitId(AdsName.AD_MOB, floorDetail)),
            Pair("adFormat", AdsType.NATIVE_AD.value),
            Pair("scriptName", AdsScriptName.NATIVE_ADMOB_NORMAL.value),
            Pair("adName", AdsName.AD_MOB.value)
        )
        // Invoking and then nulling the reference means this listener runs the callback at most
        // once, even if failure is reported again.
        onLoadFinishedRef.element?.invoke()
        onLoadFinishedRef.element = null
    }

    override fun onAdImpression() {
        super.onAdImpression()
        clickListener?.onImpression(false)
    }

    /**
     * A successful load leaves onLoadFinishedRef untouched, so from this listener that callback
     * runs only on failure.
     */
    override fun onAdLoaded() {
        super.onAdLoaded()
        TrackingEventLogger.trackCustomEvent(
            SdkApplication.instance,
            TrackingEventName.AD_LOG_TRACK.value,
            Pair("time", IkmSdkUtils.elapsedTime(fetchStartAt).toString()),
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
        clickListener?.onOpened()
    }
}
