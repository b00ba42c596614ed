/*
 * AdMob AdListener for one floor of a parallel banner fetch, identified by floorDetail.priority.
 * Each display event runs the base AdListener handler and then goes to the optional AdsListener. A
 * failure fires and clears the shared fail callback, then logs an AD_LOG_TRACK event with this
 * floor's priority and ad unit. A load fires and clears the load callback, then notifies the
 * listener of the ad held in loadedAdRef.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsFloorDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import app.ads.core.SdkApplication
import kotlin.jvm.internal.Ref

class FloorBannerAdListener(
    private val loadCallbackRef: Ref.ObjectRef<(() -> Unit)?>,
    private val loadedAdRef: Ref.ObjectRef<BaseLoadedAdsDto<*>?>,
    private val floorDetail: AdsFloorDetail,
    private val failCallbackRef: Ref.ObjectRef<(() -> Unit)?>,
    private val startTime: Long,
    private val listener: AdsListener?,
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
            "BaseBannerAds BannerAdsMob fetAdsCollapseParallel: onAdFailedToLoad=" +
                    floorDetail.priority + ",loadAdError=" + loadAdError.message
        )
        // Setting the ref to null after the call lets the fail callback run only once, even if
        // this listener reports another failure.
        failCallbackRef.element?.invoke()
        failCallbackRef.element = null
        // The context here comes from SdkApplication.lock, and the script name is always
        // BANNER_ADMOB_FLOOR1, whatever the value of floorDetail.priority.
        TrackingEventLogger.trackCustomEvent(
            SdkApplication.lock.getContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            "time" to IkmSdkUtils.getElapsedTime(startTime).toString(),
            "priority" to floorDetail.priority.toString(),
            "adStatus" to StatusAdsResult.LOAD_FAIL.value,
            "message" to loadAdError.message,
            "errorCode" to loadAdError.code.toString(),
            "adUnitId" to floorDetail.adUnitId(AdsName.AD_MOB.value),
            "adFormat" to AdsType.BANNER_AD.value,
            "scriptName" to AdsScriptName.BANNER_ADMOB_FLOOR1.value,
            "adName" to AdsName.AD_MOB.value
        )
    }

    override fun onAdImpression() {
        super.onAdImpression()
        listener?.onImpression(false)
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        loadCallbackRef.element?.invoke()
        loadCallbackRef.element = null
        // loadedAdRef is read when this callback runs, so it reports whatever ad the shared ref
        // holds at that moment; a null ad or a null listener skips the call.
        loadedAdRef.element?.listener?.onAdLoaded(AdsName.AD_MOB.value, null)
    }

    override fun onAdOpened() {
        super.onAdOpened()
        listener?.onOpened()
    }
}
