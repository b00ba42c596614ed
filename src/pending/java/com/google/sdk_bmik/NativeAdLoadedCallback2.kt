package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsFloorDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.google.android.gms.ads.nativead.NativeAd

class NativeAdLoadedCallback2(
    private val listener: NativeAdLoader,
    private val floorDetail: AdsFloorDetail,
    private val reloadListener: NativeReloadListener

) : (Any?) -> Unit {


    override fun invoke(dto: Any?){
        // Throws if the value is not a NativeAd.
        onNativeAdLoaded(dto as NativeAd)
    }

    fun onNativeAdLoaded(unifiedNativeAd: NativeAd) {
        DebugLog.log("BaseNativeAds NativeAdmob : " + StatusAdsResult.LOADED)
        // The loaded ad keeps the floor's priority so loaded ads can be ranked by floor.
        val taId = AdsIdHelper.getAdsId(AdsName.AD_MOB, floorDetail)
        val loadedAdsDto =
            BaseLoadedAdsDto(taId, true, unifiedNativeAd, floorDetail.priority)
        listener.addLoadedAd(loadedAdsDto)

        l5.k_2.t("BaseNativeAds NativeAdmob loadAdsNext onAdLoaded add ads priority=", floorDetail.priority)



        l5.k_2.t("BaseNativeAds NativeAdmob loadAdsNext onAdLoaded priority=", floorDetail.priority)

        // Listeners are told only after the ad has been added, so it is already available to them.
        AdsCallbackHelper.notifyLoaded(reloadListener)
    }
}
