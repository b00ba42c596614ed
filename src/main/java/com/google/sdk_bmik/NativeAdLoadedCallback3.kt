/*
 * Handles a freshly loaded AdMob native ad. It destroys any ad the shared holder still has and
 * stores the new one. It then wraps the ad as a loaded BaseLoadedAdsDto, adds it to the loader
 * only if it is not already listed, and tells the delegate.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.google.android.gms.ads.nativead.NativeAd
import kotlin.jvm.internal.Ref

class NativeAdLoadedCallback3(
    private val adHolder: Ref.ObjectRef<NativeAd?>,
    private val resultHolder: Ref.ObjectRef<BaseLoadedAdsDto<*>?>,
    private val adDetail: AdsDetail,
    private val delegate: AdLoadListener?,
    private val controller: NativeAdLoader
) : (NativeAd) -> Unit {
    override fun invoke(unifiedNativeAd: NativeAd) {
        // Destroying the previous ad first leaves only one live NativeAd per holder.
        adHolder.element?.destroy()
        DebugLog.log("Native Ads mod forNativeAd")
        adHolder.element = unifiedNativeAd
        val adId = adDetail.adUnitId(AdsName.AD_MOB.getValue())
        resultHolder.element = BaseLoadedAdsDto<NativeAd>(adId, false, unifiedNativeAd).apply {
            isLoaded = true
        }
        // Failures from the cast or from addAd are swallowed, so the delegate is still notified.
        runCatching {
            if (!controller.loadedAds.contains(resultHolder.element)) {
                controller.addAd(resultHolder.element!! as BaseLoadedAdsDto<Any>)
            }
        }
        delegate?.onAdLoaded(false)
    }
}
