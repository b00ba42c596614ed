/*
 * Handles one banner floor finishing its load during a parallel fetch. The loaded view is wrapped,
 * stored in the shared holder and added to the loader. A shared counter then decides when the
 * whole group is done. The listener is told either when every floor has reported or earlier, once
 * a floor ahead of this one in the loader's list has already loaded. A tracking event is sent for
 * every load, whichever branch ran.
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
import com.google.android.gms.ads.AdView
import app.ads.core.SdkApplication
import kotlin.jvm.internal.Ref

class BannerFloorLoader(
    private val adsLoader: AdmobBannerAds,
    private val floorDetail: AdsFloorDetail,
    private val adView: AdView,
    private val counter: Ref.IntRef,
    private val total: Int,
    private val callback: AdLoadListener?,
    private val startTime: Long,
    private val holder: Ref.ObjectRef<BaseLoadedAdsDto<*>?>
) : () -> Unit {
    fun onBannerLoaded() {
        val newLoaded = BaseLoadedAdsDto(FloorAdUnitHelper.createId(AdsName.AD_MOB, floorDetail), true, adView, floorDetail.priority)
        holder.element = newLoaded
        adsLoader.addAd(newLoaded)
        DebugLog.log("BaseBannerAds BannerAdsMob fetAdsParallel onAdLoaded add ads priority=", floorDetail.priority)
        // The counter is shared by all floors in the batch, so each completion moves the same
        // count toward total.
        counter.element++
        if (counter.element == total) {
            adsLoader.setLoading(false)
            callback?.safeOnAdLoaded()
        } else {
            // This is -1 when no entry matches, which makes the loop below run zero times and
            // yields false.
            val highestIndex =
                adsLoader.getAds().indexOfFirst { it?.adId == floorDetail.adUnitId(AdsName.AD_MOB.value) }
            // Trace with total 3 and list [A, B, C]. If B loads first, A is not loaded, so the
            // result is false. If C loads next, B at index 1 is loaded, so the result is true.
            val stopDueToHigher = run {
                for (i in 0 until highestIndex) {
                    if (adsLoader.getAds().getOrNull(i)?.isLoaded == true) {
                        return@run true
                    }
                }
                false
            }

            // The counter < total check skips this once a previous early stop has pushed the
            // counter past total.
            if (stopDueToHigher && counter.element < total) {
                // Pushing the counter past total means later completions never hit == total, so
                // the listener is not notified again by those paths.
                counter.element = total + 1
                adsLoader.setLoading(false)
                callback?.safeOnAdLoaded()
            }
        }
        TrackingEventLogger.send(SdkApplication.lock.getContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            "time" to IkmSdkUtils.k(startTime).toString(),
            "priority" to floorDetail.priority.toString(),
            "adStatus" to StatusAdsResult.LOADED.value,
            "adUnitId" to floorDetail.adUnitId(AdsName.AD_MOB.value),
            "adFormat" to AdsType.BANNER_AD.value,
            "scriptName" to AdsScriptName.BANNER_ADMOB_FLOOR1.value,
            "adName" to AdsName.AD_MOB.value
        )
    }

    override fun invoke() {
        onBannerLoaded()
    }
}
