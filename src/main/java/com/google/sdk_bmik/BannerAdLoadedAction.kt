/*
 * Runs when an AdMob banner finishes loading: it wraps the AdView in a loaded-ad record, publishes
 * that record, tells the listener and logs a LOADED tracking event with the elapsed load time.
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
import com.google.android.gms.ads.AdView
import kotlin.jvm.internal.Ref
import app.ads.core.SdkApplication

/**
 * The holder is a Ref cell shared with whoever creates this action, so that code sees the stored
 * record once invoke has run.
 */
internal class BannerAdLoadedAction(
    private val bannerAdsController: AdmobBannerAds,
    private val adsDetail: AdsDetail,
    private val adView: AdView,
    private val listener: AdLoadListener?,
    private val startTime: Long,
    private val loadedHolder: Ref.ObjectRef<Any?>,
) : () -> Unit {
    override fun invoke() {
        val adsName = AdsName.AD_MOB
        val sdkAdsId = AdUnitIdResolver.getAdUnitId(adsName, adsDetail)
        val loaded = BaseLoadedAdsDto(sdkAdsId, true, adView, 0)
        // The holder is set before the listener is notified, so the record is already in place
        // when onAdLoaded runs.
        loadedHolder.element = loaded
        bannerAdsController.loadedAds.add(loaded)
        listener?.onAdLoaded(false)
        val elapsed = IkmSdkUtils.getElapsedTime(startTime)
        // Priority is fixed at "0" here, and the ad unit id is read from adsDetail rather than
        // reused from sdkAdsId.
        val pairArray = arrayOf(
            Pair("time", elapsed.toString()),
            Pair("priority", "0"),
            Pair("adStatus", StatusAdsResult.LOADED.value),
            Pair("adUnitId", adsDetail.adUnitId(adsName.value)),
            Pair("adFormat", AdsType.BANNER_AD.value),
            Pair("scriptName", AdsScriptName.BANNER_ADMOB_NORMAL.value),
            Pair("adName", adsName.value),
        )
        TrackingEventLogger.trackCustomEvent(
            SdkApplication.lock.trackingContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            *pairArray,
        )
    }
}
