/*
 * Success callback for an Ad Manager native ad load at one floor. It wraps the ad in a
 * BaseLoadedAdsDto with that floor's ad unit id and priority, adds it to adsLoader, and then
 * notifies listener through AdsCallbackHelper.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsFloorDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.google.android.gms.ads.nativead.NativeAd

class NativeGamAdLoadedHandler(
    private val adsLoader: NativeAdsGam,
    private val floorDetail: AdsFloorDetail,
    private val listener: NextFloorAdListener
) : (NativeAd) -> Unit {

    override fun invoke(unifiedNativeAd: NativeAd) {
        DebugLog.log("BaseNativeAds NativeGam : ${StatusAdsResult.LOADED}")
        adsLoader.addAd(
            BaseLoadedAdsDto(
                FloorAdUnitHelper.getFloorAdUnitId(AdsName.AD_MANAGER, floorDetail),
                true,
                unifiedNativeAd,
                floorDetail.priority
            )
        )
        DebugLog.logWithInt("BaseNativeAds NativeGam loadAdsNext onAdLoaded add ads priority=", floorDetail.priority)
        DebugLog.logWithInt("BaseNativeAds NativeGam loadAdsNext onAdLoaded priority=", floorDetail.priority)
        // The notification comes after addAd, so the listener already finds this ad stored.
        AdsCallbackHelper.notifyLoaded(listener)
    }
}
