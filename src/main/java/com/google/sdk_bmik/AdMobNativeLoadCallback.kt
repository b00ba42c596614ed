/*
 * Handles a freshly loaded AdMob native ad. It swaps the ad into the shared reference, wraps it in
 * a loaded DTO keyed by the AdMob unit id, records it in the NativeAdLoader cache, and then
 * notifies the listener with false.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import kotlin.jvm.internal.Ref

class AdMobNativeLoadCallback(
    private val adRef: Ref.ObjectRef<Any?>,
    private val loadedAdsRef: Ref.ObjectRef<BaseLoadedAdsDto<*>?>,
    private val adsDetail: AdsDetail,
    private val adLoadListener: AdLoadListener?,
    private val adsCache: NativeAdLoader
) : Function1<com.google.android.gms.ads.nativead.NativeAd, Unit> {
    override fun invoke(unifiedNativeAd: com.google.android.gms.ads.nativead.NativeAd) {
        // The previously held ad is destroyed before the reference is overwritten, so a repeated
        // load does not leave the old ad alive.
        if (adRef.element != null) {
            (adRef.element as com.google.android.gms.ads.nativead.NativeAd).destroy()
        }
        DebugLog.logDebug("Native Ads mod forNativeAd")
        adRef.element = unifiedNativeAd
        loadedAdsRef.element = BaseLoadedAdsDto(adsDetail.adUnitId(AdsName.AD_MOB.value), false, unifiedNativeAd)
        (loadedAdsRef.element as BaseLoadedAdsDto<*>?)?.isLoaded = true
        // Cache errors are swallowed so the listener is still notified, and the membership check
        // keeps an equal DTO from being added twice.
        runCatching {
            if (loadedAdsRef.element !in adsCache.loadedAds) {
                adsCache.addAd(loadedAdsRef.element!! as BaseLoadedAdsDto<Any>)
            }
        }
        adLoadListener?.onAdLoaded(false)
    }
}
