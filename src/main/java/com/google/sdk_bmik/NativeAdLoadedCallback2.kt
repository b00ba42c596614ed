/*
 * Turns a loaded native ad into a BaseLoadedAdsDto and adds it to the loader. The DTO carries the
 * floor's admob ad unit id, the flag true, the ad itself and the floor priority. After adding the
 * DTO, it notifies the reload listener through AdsCallbackHelper.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsFloorDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.google.android.gms.ads.nativead.NativeAd

class NativeAdLoadedCallback2(
    private val listener: NativeAdLoader,
    private val floorDetail: AdsFloorDetail,
    private val reloadListener: AdLoadListener

) : (Any?) -> Unit {


    override fun invoke(dto: Any?){
        // The cast is non-null, so a null or non-NativeAd argument throws instead of adding an ad.
        onNativeAdLoaded(dto as NativeAd)
    }

    fun onNativeAdLoaded(unifiedNativeAd: NativeAd) {
        DebugLog.log("BaseNativeAds NativeAdmob : " + StatusAdsResult.LOADED)
        val taId = FloorAdUnitHelper.getFloorAdUnitId(AdsName.AD_MOB, floorDetail)
        val loadedAdsDto =
            BaseLoadedAdsDto<Any>(taId, true, unifiedNativeAd, floorDetail.priority)
        listener.addAd(loadedAdsDto)

        DebugLog.logWithInt("BaseNativeAds NativeAdmob loadAdsNext onAdLoaded add ads priority=", floorDetail.priority)



        DebugLog.logWithInt("BaseNativeAds NativeAdmob loadAdsNext onAdLoaded priority=", floorDetail.priority)

        AdsCallbackHelper.notifyLoaded(reloadListener)
    }
}
