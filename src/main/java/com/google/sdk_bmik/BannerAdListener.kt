/*
 * Forwards AdMob banner events. Clicks, closes, impressions and opens go straight to the optional
 * AdsListener. Load success and failure instead run one-shot actions held in shared references. On
 * failure it also logs a tracking event with the floor priority, the error code and message, and
 * the floor detail's AdMob ad unit. The references are shared with the code that builds this
 * listener, so that code can swap or clear the actions while a load is in flight.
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

class BannerAdListener(
    private val loadCallbackRef: Ref.ObjectRef<(() -> Unit)?>,
    private val loadedAdRef: Ref.ObjectRef<BaseLoadedAdsDto<*>?>,
    private val floorDetail: AdsFloorDetail,
    private val failCallbackRef: Ref.ObjectRef<(() -> Unit)?>,
    private val startTime: Long,
    private val listener: AdsListener?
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
        DebugLog.d(
            "BaseBannerAds BannerAdsMob loadAdsCollapseNext: onAdFailedToLoad=${floorDetail.priority},loadAdError=${loadAdError.message}"
        )
        // The action is read, run, and then the reference is nulled, so a repeated failure
        // callback does not run the same action twice.
        val fail = failCallbackRef.element
        fail?.invoke()
        failCallbackRef.element = null
        TrackingEventLogger.trackCustomEvent(
            SdkApplication.appContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            "time" to IkmSdkUtils.elapsedTime(startTime).toString(),
            "priority" to floorDetail.priority.toString(),
            "adStatus" to StatusAdsResult.LOAD_FAIL.value,
            "message" to loadAdError.message,
            "errorCode" to loadAdError.code.toString(),
            "adUnitId" to (floorDetail.adUnitId(AdsName.AD_MOB.value)),
            "adFormat" to AdsType.BANNER_AD.value,
            "scriptName" to AdsScriptName.BANNER_ADMOB_FLOOR2.value,
            "adName" to (AdsName.AD_MOB.value),
        )
    }

    override fun onAdImpression() {
        super.onAdImpression()
        listener?.onImpression(false)
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        // Same one-shot pattern as the failure path: the success action runs at most once per
        // value stored in the reference.
        val success = loadCallbackRef.element
        success?.invoke()
        loadCallbackRef.element = null

        // Nothing is reported when no loaded ad has been stored yet.
        loadedAdRef.element?.let {
            it.listener?.onAdLoaded(AdsName.AD_MOB.value, null)
        }
    }

    override fun onAdOpened() {
        super.onAdOpened()
        listener?.onAdOpened()
    }
}
