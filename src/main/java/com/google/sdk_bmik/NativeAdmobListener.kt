/*
 * Turns AdMob native-ad events into AdsListener calls and AD_LOG_TRACK events for the normal AdMob
 * native script. Each override calls the AdListener super method first, then forwards to
 * clickListener with false where that applies. A load failure notifies failCallback and logs
 * LOAD_FAIL with the error message and code. A load success here only logs a LOADED event.
 * loadedRef is read on each click, so the creator can attach the loaded-ad record after this
 * listener is built.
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

internal class NativeAdmobListener(
    val startTime: Long,
    val adsDetail: AdsDetail,
    val failCallback: AdLoadListener?,
    val helper: NativeAdLoader,
    val clickListener: AdsListener?,
    val loadedRef: Ref.ObjectRef<BaseLoadedAdsDto<*>?>
) : AdListener() {
    override fun onAdClicked() {
        super.onAdClicked()
        clickListener?.onClicked(false)
        // The click reaches the loaded record's own listener only once loadedRef is non-null. It
        // is tagged with that record's adsName.
        loadedRef.element?.let { loaded -> loaded.listener?.onAdClicked(loaded.adsName) }
    }

    override fun onAdClosed() {
        super.onAdClosed()
        clickListener?.onClosed(false)
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)
        DebugLog.log("Native Ads mod onAdFailedToLoad," + error.message + " \n" + error)
        failCallback?.onAdFailedToLoad(false)
        // adUnitId is resolved for AD_MOB from adsDetail. Time is IkmSdkUtils.elapsedTime since
        // startTime, sent as a string, and priority is fixed at 0.
        TrackingEventLogger.trackCustomEvent(
            SdkApplication.instance, TrackingEventName.AD_LOG_TRACK.value,
            Pair("time", IkmSdkUtils.elapsedTime(startTime).toString()),
            Pair("priority", "0"),
            Pair("adStatus", StatusAdsResult.LOAD_FAIL.value),
            Pair("message", error.message),
            Pair("errorCode", "${error.code}"),
            Pair(
                "adUnitId",
                AdUnitIdResolver.getAdUnitId(AdsName.AD_MOB, adsDetail)
            ),
            Pair("adFormat", AdsType.NATIVE_AD.value),
            Pair("scriptName", AdsScriptName.NATIVE_ADMOB_NORMAL.value),
            Pair("adName", AdsName.AD_MOB.value)
        )
    }

    override fun onAdImpression() {
        super.onAdImpression()
        clickListener?.onImpression(false)
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        // Same fields as the failure event, with LOADED status and without message or errorCode.
        TrackingEventLogger.trackCustomEvent(
            SdkApplication.instance, TrackingEventName.AD_LOG_TRACK.value,
            Pair(
                "time",
                IkmSdkUtils.elapsedTime(startTime).toString()
            ),
            Pair("priority", "0"),
            Pair("adStatus", StatusAdsResult.LOADED.value),
            Pair(
                "adUnitId",
                AdUnitIdResolver.getAdUnitId(AdsName.AD_MOB, adsDetail)
            ),
            Pair("adFormat", AdsType.NATIVE_AD.value),
            Pair("scriptName", AdsScriptName.NATIVE_ADMOB_NORMAL.value),
            Pair("adName", AdsName.AD_MOB.value)
        )
        DebugLog.log("Native Ads mod onAdLoaded")
    }

    override fun onAdOpened() {
        super.onAdOpened()
        clickListener?.onOpened()
    }
}
