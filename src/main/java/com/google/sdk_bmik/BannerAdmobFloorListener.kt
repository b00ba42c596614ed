/*
 * Adapts Google Mobile Ads banner callbacks for a floor-priority AdMob request to the SDK's own
 * callbacks. Load results go through the Ref holders. On success it runs and clears the callback
 * in onLoadedRef, then notifies the listener of the DTO held in loadedAdRef. On failure it runs
 * and clears loadCallbackRef and logs an AD_LOG_TRACK event. Click, close, impression and open
 * events go to the optional AdsListener, with false passed where the call takes a flag.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsFloorDetail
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

/**
 * Each Ref is read when the event arrives, so whatever the holder contains at that moment is what
 * runs or gets notified.
 */
class BannerAdmobFloorListener(
    val onLoadedRef: Ref.ObjectRef<(() -> Unit)?>,
    val loadedAdRef: Ref.ObjectRef<BaseLoadedAdsDto<*>?>,
    val adsFloorDetail: AdsFloorDetail,
    val loadCallbackRef: Ref.ObjectRef<(() -> Unit)?>,
    val startTime: Long,
    val listener: AdsListener?,
) : AdListener() {

    override fun onAdClicked() {
        super.onAdClicked()
        listener?.onClicked(false)
    }

    override fun onAdClosed() {
        super.onAdClosed()
        listener?.onClosed(false)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        DebugLog.logDebug(
            "BaseBannerAds BannerAdsMob fetAdsParallel: onAdFailedToLoad=" + adsFloorDetail.priority + ",loadAdError=" + loadAdError.message
        )
        // Running and then nulling makes the failure callback one-shot: a repeated failure report
        // finds null and does nothing.
        loadCallbackRef.element?.invoke()
        loadCallbackRef.element = null
        // The time field is the elapsed time since startTime as text, so each failure event
        // records how long this floor request took to fail.
        TrackingEventLogger.trackCustomEvent(
            SdkApplication.lock.context,
            TrackingEventName.AD_LOG_TRACK.value,
            "time" to IkmSdkUtils.elapsedTimeSince(startTime).toString(),
            "priority" to adsFloorDetail.priority.toString(),
            "adStatus" to StatusAdsResult.LOAD_FAIL.value,
            "message" to loadAdError.message,
            "errorCode" to loadAdError.code.toString(),
            "adUnitId" to adsFloorDetail.adUnitId(AdsName.AD_MOB.value),
            "adFormat" to AdsType.BANNER_AD.value,
            "scriptName" to AdsScriptName.BANNER_ADMOB_FLOOR1.value,
            "adName" to AdsName.AD_MOB.value,
        )
    }

    override fun onAdImpression() {
        super.onAdImpression()
        listener?.onImpression(false)
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        // The same run-then-clear pattern as the failure path, so the success callback fires at
        // most once for each value put in the holder.
        onLoadedRef.element?.invoke()
        onLoadedRef.element = null
        // The held DTO's listener gets the AD_MOB network name and a null second argument; nothing
        // happens if no DTO is held.
        loadedAdRef.element?.listener?.onAdLoaded(AdsName.AD_MOB.value, null)
    }

    override fun onAdOpened() {
        super.onAdOpened()
        listener?.onOpened()
    }
}
