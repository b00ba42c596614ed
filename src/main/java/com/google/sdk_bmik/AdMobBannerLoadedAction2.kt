/*
 * Runs once an AdMob mediation banner has loaded. It wraps the shared AdView in a loaded-ad record
 * and publishes that record through the shared result holder and the loader's loadedAds list. It
 * then tells the listener and logs a tracking event. The mediation detail and the result are read
 * and written through shared reference holders, so code holding the same holders sees the record
 * after invoke runs.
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
import com.google.android.gms.ads.AdView
import kotlin.jvm.internal.Ref
import app.ads.core.SdkApplication

class AdMobBannerLoadedAction2(val loader: AdmobBannerAds, val mediationRef: Ref.ObjectRef<SdkMediationDetail?>, val adView: AdView, val callback: AdLoadListener?, val startTime: Long, val resultRef: Ref.ObjectRef<BaseLoadedAdsDto<*>?>) : () -> Unit {
    override fun invoke() {
        // With no mediation detail set, the id is empty. Trimming keeps spaces around the
        // configured id out of the record.
        val adId = (mediationRef.element?.adUnitId(AdsName.AD_MOB.value) ?: "").trim().toString()
        val item = mediationRef.element
        val item2 = BaseLoadedAdsDto(adId, isLoaded = true, adView, item?.priority ?: 0)
        // Only priority 99 marks the record as a high target. A null detail gives priority 0 and
        // no target.
        if (mediationRef.element?.priority == 99) {
            item2.adsTarget = "high"
        }
        item2.adsName = "mediation"
        resultRef.element = item2
        loader.loadedAds.add(item2)
        callback?.onAdLoaded(false)
        // Elapsed time is counted from the startTime passed in at construction.
        val time = IkmSdkUtils.getElapsedTime(startTime).toString()
        val item3 = mediationRef.element
        val adUnitId = item3?.adUnitId(AdsName.AD_MOB.value) ?: ""
        TrackingEventLogger.trackCustomEvent(SdkApplication.lock.getAppContext(), TrackingEventName.AD_LOG_TRACK.value, *arrayOf(Pair("time", time), Pair("priority", "0"), Pair("adStatus", StatusAdsResult.LOADED.value), Pair("adUnitId", adUnitId), Pair("adFormat", AdsType.BANNER_AD.value), Pair("scriptName", AdsScriptName.BANNER_ADMOB_MEDIATION.value), Pair("adName", AdsName.AD_MOB.value)))
    }
}
