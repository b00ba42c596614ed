/*
 * Handles one successful AdMob banner load among totalCount floor entries that share a load
 * counter. Each load records its own result with the entry's floor priority and bumps the counter.
 * It then decides whether loading is finished and the listener should hear of it. The listener is
 * notified when the last expected load arrives, or earlier when an entry ahead of this ad in the
 * loader's list is already loaded. Each call ends with a tracking event tagged with the entry's
 * priority.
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

internal class BannerFloorLoadedLambda(
    val loader: AdmobBannerAds,
    val floorDetail: AdsFloorDetail,
    val adView: AdView,
    val loadedCount: Ref.IntRef,
    val totalCount: Int,
    val callback: AdLoadListener?,
    val startTime: Long,
    val resultRef: Ref.ObjectRef<BaseLoadedAdsDto<*>?>
) : () -> Unit {
    override fun invoke() {
        handleLoaded()
    }

    fun handleLoaded() {
        val priority = floorDetail.priority
        val loadedAdDto = BaseLoadedAdsDto(
            FloorAdUnitHelper.getAdUnitId(AdsName.AD_MOB, floorDetail),
            true,
            adView,
            priority
        )
        resultRef.element = loadedAdDto
        loader.addLoaded(loadedAdDto)
        DebugLog.log("BaseBannerAds BannerAdsMob fetAdsCollapseParallel onAdLoaded add ads priority=", floorDetail.priority)
        // loadedCount is shared by every load in the group, so with totalCount 3 the third arrival
        // takes the else branch.
        loadedCount.element++
        if (loadedCount.element != totalCount) {
            // Checks whether any ad placed before this one is already loaded.
            val isMainAdsLoaded = loader.getLoadedAds().indexOfFirst {
                // indexOfFirst finds this ad's own position by ad unit id; when there is no match
                // it gives -1 and the scan below checks nothing, so the result is false.
                it.adId == floorDetail.adUnitId(AdsName.AD_MOB.value)
            }.let { countAd ->
                var i = 0
                var item: BaseLoadedAdsDto<*>? = null
                while (true) {
                    // Only entries before this ad's index are checked: with index 2, entries 0 and
                    // 1 are examined and the loop stops at the first loaded one.
                    if (i >= countAd) break
                    item = loader.getLoadedAds().getOrNull(i)
                    if (item?.isLoaded == true) {
                        break
                    }
                    i++
                }
                // item keeps the last entry examined, so this is true only when the loop stopped
                // on a loaded entry.
                item?.isLoaded == true
            }
            // When nothing earlier is loaded, the loading state is left on and notification waits
            // for a later arrival.
            if (isMainAdsLoaded) {
                loader.setLoading(false)
                callback?.let {
                    AdsCallbackHelper.notifyLoaded(it)
                }
            }
        } else {
            // The last expected load ends loading and notifies the listener whatever the order of
            // arrivals.
            loader.setLoading(false)
            callback?.let {
                AdsCallbackHelper.notifyLoaded(it)
            }
        }
        TrackingEventLogger.send(
            SdkApplication.lock.appContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            "time" to IkmSdkUtils.calculateElapsedTime(startTime).toString(),
            "priority" to floorDetail.priority.toString(),
            "adStatus" to StatusAdsResult.LOADED.value,
            "adUnitId" to floorDetail.adUnitId(AdsName.AD_MOB.value),
            "adFormat" to AdsType.BANNER_AD.value,
            "scriptName" to AdsScriptName.BANNER_ADMOB_FLOOR1.value,
            "adName" to AdsName.AD_MOB.value
        )
    }
}
