/*
 * Relays Google Ad Manager banner events into the SDK. A successful load runs the one-shot success
 * action from its holder and then tells the listener of the ad already stored in the ad holder. A
 * failed load runs the one-shot fallback action and logs a LOAD_FAIL tracking event with the error
 * message and code. Open, click, close and impression events are forwarded to the optional click
 * listener, always with false.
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

internal class GamBannerListener(
    private val runnableHolder: Ref.ObjectRef<(() -> Unit)?>,
    private val adHolder: Ref.ObjectRef<BaseLoadedAdsDto<*>?>,
    private val floorDetail: AdsFloorDetail,
    private val fallbackHolder: Ref.ObjectRef<(() -> Unit)?>,
    private val loadTime: Long,
    private val callback: AdClickListener?
) : AdListener() {

    override fun onAdLoaded() {
        super.onAdLoaded()

        // The holder is cleared after invoking, so a repeated onAdLoaded cannot run the same
        // action twice.
        runnableHolder.element?.invoke()
        runnableHolder.element = null

        // Nothing is reported when the ad holder is still empty. The ad name passed is AD_MANAGER
        // and the second argument is null.
        val existing = adHolder.element
        if (existing != null) {
            existing.listener?.onAdLoaded(AdsName.AD_MANAGER.value, null)
        }
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        DebugLog.log("BaseBannerAds BannerGam fetAdsParallel: onAdFailedToLoad=${floorDetail.priority},loadAdError=${loadAdError.message}")

        // Like the success action, the fallback is one-shot. A second failure finds null and only
        // logs.
        fallbackHolder.element?.invoke()
        fallbackHolder.element = null

        // The elapsed time is measured from loadTime, so it covers the whole load attempt up to
        // this failure.
        TrackingEventLogger.trackCustomEvent(
            SdkApplication.instance,
            TrackingEventName.AD_LOG_TRACK.value,
            Pair("time", IkmSdkUtils.getElapsedTime(loadTime).toString()),
            Pair("priority", floorDetail.priority.toString()),
            Pair("adStatus", StatusAdsResult.LOAD_FAIL.value),
            Pair("message", loadAdError.message),
            Pair("errorCode", loadAdError.code.toString()),
            Pair("adUnitId", floorDetail.adUnitId(AdsName.AD_MANAGER.value)),
            Pair("adFormat", AdsType.BANNER_AD.value),
            Pair("scriptName", AdsScriptName.BANNER_ADMANAGER_FLOOR1.value),
            Pair("adName", AdsName.AD_MANAGER.value)
        )
    }

    /**
     * Each forwarded callback first calls the AdListener super implementation, then passes the
     * event on if a callback exists.
     */
    override fun onAdOpened() {
        super.onAdOpened()
        callback?.onOpened()
    }

    override fun onAdClicked() {
        super.onAdClicked()
        callback?.onClicked(false)
    }

    override fun onAdClosed() {
        super.onAdClosed()
        callback?.onClosed(false)
    }

    override fun onAdImpression() {
        super.onAdImpression()
        callback?.onImpression(false)
    }
}
