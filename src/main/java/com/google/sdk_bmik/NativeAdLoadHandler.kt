/*
 * Handles a newly loaded Google native ad. It destroys the ad that adRef held before and stores
 * the new one there. It then adds the ad to the controller's loadedAds as a DTO marked loaded and
 * keyed to the Ad Manager unit id, and finally notifies the listener.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.google.android.gms.ads.nativead.NativeAd
import kotlin.jvm.internal.Ref

class NativeAdLoadHandler(
    val adRef: Ref.ObjectRef<Any?>,
    val adsDetail: AdsDetail,
    val listener: AdLoadListener?,
    val controller: NativeAdsGam
) : Function1<NativeAd,Unit>{
    override fun invoke(p1: NativeAd) {
        (adRef.element as NativeAd?)?.destroy()
        DebugLog.log("Native Ads mod forNativeAd")
        adRef.element = p1
        val baseLoadedAdsDto = BaseLoadedAdsDto<Any>(
            adId = adsDetail.adUnitId(AdsName.AD_MANAGER.value),
            isLoaded = false,
            loadedAd = p1
        ).also { it.isLoaded = true }
        // contains depends on the DTO's equality to skip duplicates. runCatching keeps a list
        // error from stopping the onAdLoaded call below.
        runCatching {
            val dto = baseLoadedAdsDto
            if (!controller.loadedAds.contains(dto)) {
                controller.loadedAds.add(dto)
            }
        }

        listener?.onAdLoaded(false)
    }
}
