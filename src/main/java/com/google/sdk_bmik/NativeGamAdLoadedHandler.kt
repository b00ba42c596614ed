package com.google.sdk_bmik

import com.google.sdk_bmik.NativeAdsGam as NativeGamAds
import com.google.sdk_bmik.NextFloorAdListener as NativeGamLoadListener
import com.google.sdk_bmik.DebugLog as AdsLogger
import com.meltato.android.sdk.model.dto.AdsFloorDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.google.android.gms.ads.nativead.NativeAd
import com.google.sdk_bmik.DebugLog as LogUtils

class NativeGamAdLoadedHandler(
    private val adsLoader: NativeGamAds,
    private val floorDetail: AdsFloorDetail,
    private val listener: NativeGamLoadListener
) : (NativeAd) -> Unit {

    /**
     * The ad is stored with its floor priority before the listener is notified, so the listener
     * sees it already added.
     */
    override fun invoke(unifiedNativeAd: NativeAd) {
        AdsLogger.log("BaseNativeAds NativeGam : ${StatusAdsResult.LOADED}")
        // The network name combines Ad Manager with the floor detail.
        adsLoader.addAd(
            BaseLoadedAdsDto(
                FloorAdUnitHelper.getFloorAdUnitId(AdsName.AD_MANAGER, floorDetail),
                true,
                unifiedNativeAd,
                floorDetail.priority
            )
        )
        LogUtils.logWithInt("BaseNativeAds NativeGam loadAdsNext onAdLoaded add ads priority=", floorDetail.priority)
        LogUtils.logWithInt("BaseNativeAds NativeGam loadAdsNext onAdLoaded priority=", floorDetail.priority)
        // Notified once per loaded ad.
        AdsCallbackHelper.notifyLoaded(listener)
    }
}
