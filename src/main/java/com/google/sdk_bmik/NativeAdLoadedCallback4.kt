/*
 * Handles a freshly loaded AdMob native ad. It destroys any native ad already held in the shared
 * reference and stores the new one. It then wraps the ad in a loaded entry keyed by the backup ad
 * unit id, adds that entry to the loader's cache if it is not already there, and notifies the
 * listener.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.BackUpAdsDto
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.google.android.gms.ads.nativead.NativeAd
import kotlin.jvm.internal.Ref

internal class NativeAdLoadedCallback4(
    private val adRef: Ref.ObjectRef<NativeAd?>,
    private val loadedRef: Ref.ObjectRef<BaseLoadedAdsDto<*>?>,
    private val backUpDto: BackUpAdsDto,
    private val listener: AdLoadListener?,
    private val cache: NativeAdLoader
) : Function1<NativeAd, Unit> {
    override fun invoke(unifiedNativeAd: NativeAd) {
        // The earlier ad is destroyed before it is replaced, so the shared ref holds at most one
        // live native ad.
        adRef.element?.destroy()
        DebugLog.log("BaseNativeAds loadDefaultAd Native Ads mod forNativeAd")
        adRef.element = unifiedNativeAd
        loadedRef.element = BaseLoadedAdsDto(
            adId = backUpDto.adUnitId(AdsName.AD_MOB.value),
            loadedAd = unifiedNativeAd,
            isLoaded = false
        )
        // The entry is built unloaded and then flagged loaded before it is cached.
        loadedRef.element?.isLoaded = true
        val holder = loadedRef
        // Exceptions from the contains check or from addAd are swallowed, so the listener is still
        // notified.
        runCatching {
            if (!cache.loadedAds.contains(holder.element)) {
                cache.addAd(holder.element!! as BaseLoadedAdsDto<Any>)
            }
        }
        listener?.onAdLoaded(false)
    }

}
