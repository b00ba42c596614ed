/*
 * Bridges AdMob banner events to the SDK's callbacks and tracking. Click, close, impression and
 * open events go to the optional click listener. Load results go through callback holders that are
 * shared by reference with the code that built this listener. Each holder is invoked and then
 * emptied, so a given callback runs at most once through it even if the event repeats. Failures
 * are also sent as a tracking event carrying elapsed time, priority and the error.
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

class AdMobBannerListener(
    private val listener: AdClickListener?,
    private val failCallbackRef: Ref.ObjectRef<(() -> Unit)?>,
    private val startTime: Long,
    private val adsDetail: AdsDetail,
    private val loadedCallbackRef: Ref.ObjectRef<(() -> Unit)?>,
    private val bannerRef: Ref.ObjectRef<BaseLoadedAdsDto<*>?>
) : AdListener() {

    override fun onAdClicked() {
        listener?.onClicked(false)
    }

    override fun onAdClosed() {
        listener?.onClosed(false)
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        DebugLog.log("BaseBannerAds BannerAdsMob : loadAndShowAds onAdFailedToLoad:", adError.message)
        // Runs the pending failure callback, then clears it so a repeated failure event does not
        // run it again.
        failCallbackRef.element?.invoke()
        failCallbackRef.element = null
        TrackingEventLogger.trackCustomEvent(
            SdkApplication.lock.getContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            Pair("time", IkmSdkUtils.elapsedTime(startTime).toString()),
            Pair("priority", adsDetail.priority.toString()),
            Pair("adStatus", StatusAdsResult.LOAD_FAIL.value),
            Pair("message", adError.message),
            Pair("errorCode", adError.code.toString()),
            Pair("adUnitId", adsDetail.adUnitId(AdsName.AD_MOB.value)),
            Pair("adFormat", AdsType.BANNER_AD.value),
            Pair("scriptName", AdsScriptName.BANNER_ADMOB_DEFAULT.value),
            Pair("adName", AdsName.AD_MOB.value)
        )
    }

    override fun onAdImpression() {
        listener?.onImpression(false)
    }

    override fun onAdLoaded() {
        DebugLog.logDebug("BaseBannerAds BannerAdsMob : ${StatusAdsResult.LOADED}")
        loadedCallbackRef.element?.invoke()
        loadedCallbackRef.element = null
        // The held banner's own listener is told that the AdMob load succeeded; if no banner is
        // held yet, nothing is called.
        bannerRef.element?.listener?.onAdLoaded(AdsName.AD_MOB.value, null)
    }

    override fun onAdOpened() {
        listener?.onOpened()
    }
}
