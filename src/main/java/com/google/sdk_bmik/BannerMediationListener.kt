/*
 * Adapts AdMob banner callbacks into AdsListener calls and tracking events, sharing state with its
 * creator through Ref.ObjectRef holders. The creator fills loadTimeoutRef, callbackRef,
 * adsDetailRef and baseAdsRef, and this listener reads them when the network reports back. A
 * failure runs and clears the pending timeout action, then logs a LOAD_FAIL event. A success
 * clears the loading flag, runs and clears the success action, and notifies the loaded-ads
 * listener.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.model.dto.SdkMediationDetail
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import app.ads.core.SdkApplication
import kotlin.jvm.internal.Ref

internal class BannerMediationListener(
    val listener: AdsListener?,
    val bannerAds: AdmobBannerAds,
    val loadTimeoutRef: Ref.ObjectRef<(() -> Unit)?>,
    val startTime: Long,
    val adsDetailRef: Ref.ObjectRef<SdkMediationDetail?>,
    val callbackRef: Ref.ObjectRef<(() -> Unit)?>,
    val baseAdsRef: Ref.ObjectRef<BaseLoadedAdsDto<*>?>
) : AdListener() {
    /**
     * Click, close and impression are forwarded with false as their flag.
     */
    override fun onAdClicked() {
        listener?.onClick(false)
    }

    override fun onAdClosed() {
        listener?.onClose(false)
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        bannerAds.handleLoadFailed()
        DebugLog.log("BaseBannerAds BannerAdsMob : loadMediationAds onAdFailedToLoad:" + error)
        // The action is nulled right after it runs, so a repeated failure callback finds nothing
        // to run.
        loadTimeoutRef.element?.invoke()
        loadTimeoutRef.element = null
        // Time is the elapsed time since startTime and priority is fixed at 0. adUnitId is empty
        // when adsDetailRef holds no detail yet.
        TrackingEventLogger.send(
            SdkApplication.context, TrackingEventName.AD_LOG_TRACK.value,
            Pair("time", IkmSdkUtils.elapsedTime(startTime).toString()),
            Pair("priority", "0"),
            Pair("adStatus", StatusAdsResult.LOAD_FAIL.value),
            Pair("message", error.message),
            Pair("errorCode", "${error.code}"),
            Pair("adUnitId", adsDetailRef.element?.adUnitId(AdsName.AD_MOB.value) ?: ""),
            Pair("adFormat", AdsType.BANNER_AD.value),
            Pair("scriptName", AdsScriptName.BANNER_ADMOB_MEDIATION.value),
            Pair("adName", AdsName.AD_MOB.value)
        )
    }

    override fun onAdImpression() {
        listener?.onImpression(false)
    }

    override fun onAdLoaded() {
        DebugLog.log("BaseBannerAds BannerAdsMob : loadMediationAds start onAdLoaded")
        bannerAds.setLoading(false)
        // Invoked and then cleared, so the success action runs at most once even if onAdLoaded
        // fires again.
        callbackRef.element?.invoke()
        callbackRef.element = null
        // If baseAdsRef is still null, no loaded listener is told. The second argument is always
        // null here.
        baseAdsRef.element?.listener?.onAdLoaded(AdsName.AD_MOB.value, null)
    }

    /**
     * Open is reported through onOpened.
     */
    override fun onAdOpened() {
        listener?.onOpened()
    }
}
