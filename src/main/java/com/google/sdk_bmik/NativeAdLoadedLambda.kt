/*
 * Handles a freshly loaded GAM native ad. It destroys any ad already held, keeps the new one in
 * the shared holder, records it as loaded in the loader's list and notifies the listener.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.google.android.gms.ads.nativead.NativeAd
import kotlin.jvm.internal.Ref

class NativeAdLoadedLambda(
    private val loadedAdHolder: Ref.ObjectRef<NativeAd?>,
    private val adsDetail: AdsDetail,
    private val listener: AdLoadListener?,
    private val loader: NativeAdsGam
) : (NativeAd) -> Unit {

    override fun invoke(ad: NativeAd) {
        if (loadedAdHolder.element != null) {
            // The holder keeps only one ad, so the previous ad is destroyed before the new one
            // replaces it.
            loadedAdHolder.element?.destroy()
        }
        DebugLog.log("Native Ads mod forNativeAd")
        loadedAdHolder.element = ad
        val dto = BaseLoadedAdsDto<Any>(adsDetail.adUnitId(AdsName.AD_MANAGER.value), false, ad)
        dto.isLoaded = true
        // Any exception while updating loadedAds is ignored, so the listener below is still
        // notified.
        runCatching {
            if (!loader.loadedAds.contains(dto)) {
                loader.loadedAds.add(dto)
            }
        }
        listener?.onAdLoaded(false)
    }
}
