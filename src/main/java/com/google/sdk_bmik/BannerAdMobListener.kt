/*
 * Listens to one AdMob banner request within a floor load and reports its outcome through shared
 * holders. A failure runs the one-shot function in timeoutHolder, and a load runs the one in
 * loadedFlag. Each clears its holder so a repeated callback cannot run the function again.
 * Failures are also logged as a tracking event with elapsed time, priority, error details and ad
 * unit, while loads are announced to the loaded DTO's own listener. Clicks, closes, impressions
 * and opens go straight to the optional AdsListener.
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

internal class BannerAdMobListener(
    private val loadedFlag: Ref.ObjectRef<Function0<Unit>?>,
    private val loadedHolder: Ref.ObjectRef<BaseLoadedAdsDto<*>?>,
    private val adsDetail: AdsFloorDetail,
    private val timeoutHolder: Ref.ObjectRef<Function0<Unit>?>,
    private val startTime: Long,
    private val callback: AdsListener?
) : AdListener() {

    override fun onAdClicked() {
        super.onAdClicked()
        callback?.onClicked(false)
    }

    override fun onAdClosed() {
        super.onAdClosed()
        callback?.onClosed(false)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        DebugLog.log("BaseBannerAds BannerAdsMob fetAdsParallel: onAdFailedToLoad=${adsDetail.priority},loadAdError=${loadAdError.message}")
        // Nulling the holder right after running it keeps a second failure callback from running
        // the function twice.
        timeoutHolder.element?.invoke()
        timeoutHolder.element = null
        // The time field is measured from startTime, which is fixed when the listener is built.
        TrackingEventLogger.trackCustomEvent(
            SdkApplication.lock.context(),
            TrackingEventName.AD_LOG_TRACK.value,
            Pair("time", IkmSdkUtils.elapsedSince(startTime).toString()),
            Pair("priority", adsDetail.priority.toString()),
            Pair("adStatus", StatusAdsResult.LOAD_FAIL.value),
            Pair("message", loadAdError.message),
            Pair("errorCode", loadAdError.code.toString()),
            Pair("adUnitId", adsDetail.adUnitId(AdsName.AD_MOB.value)),
            Pair("adFormat", AdsType.BANNER_AD.value),
            Pair("scriptName", AdsScriptName.BANNER_ADMOB_FLOOR2.value),
            Pair("adName", AdsName.AD_MOB.value)
        )
    }

    override fun onAdImpression() {
        super.onAdImpression()
        callback?.onImpression(false)
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        loadedFlag.element?.invoke()
        loadedFlag.element = null
        // Passes the ad name with a null ad object to whatever listener the loaded DTO carries, if
        // there is one.
        loadedHolder.element?.listener?.onAdLoaded(AdsName.AD_MOB.value, null)
    }

    override fun onAdOpened() {
        super.onAdOpened()
        callback?.onAdOpened()
    }
}
