/*
 * Handles a loaded Ad Manager native ad. It replaces the held ad, wraps the new one with the ad
 * unit and priority from detailRef, appends it to gamHelper.adsList and reports success to the
 * listener.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.model.dto.SdkMediationDetail
import com.google.android.gms.ads.nativead.NativeAd
import kotlin.jvm.internal.Ref

class MediationNativeLoadCallback(
    val nativeAdHolder: Ref.ObjectRef<NativeAd?>,
    val gamHelper: NativeAdsGam,
    val detailRef: Ref.ObjectRef<SdkMediationDetail?>,
    val listener: AdLoadListener?
) : (NativeAd) -> Unit {
    override fun invoke(unifiedNativeAd: NativeAd) {
        // Destroys the previous ad before the holder points at the new one.
        nativeAdHolder.element?.destroy()
        DebugLog.log("BaseNativeAds NativeGam : loadMediationAds for native")
        nativeAdHolder.element = unifiedNativeAd

        val adUnitId = detailRef.element?.adUnitId(AdsName.AD_MANAGER.value) ?: ""
        val adsDto = BaseLoadedAdsDto<Any>(
            adUnitId.trim(),
            true,
            unifiedNativeAd,
            detailRef.element?.priority ?: 0
        )

        // Priority 99 marks the entry with adsTarget "high". A missing detail gives priority 0 and
        // an empty ad unit id.
        if (detailRef.element?.priority == 99) {
            adsDto.adsTarget = "high"
        }

        adsDto.adsName = "mediation"
        val list = gamHelper.adsList
        list.add(adsDto)
        listener?.onAdLoaded(false)
    }
}
