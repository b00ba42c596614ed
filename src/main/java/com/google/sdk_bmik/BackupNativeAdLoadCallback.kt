/*
 * Handles a native ad loaded through the backup Ad Manager path. It destroys the previously
 * referenced ad, stores the new one, and wraps it in a loaded DTO keyed by the backup's Ad Manager
 * unit id.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.BackUpAdsDto
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import kotlin.jvm.internal.Ref

class BackupNativeAdLoadCallback(
    private val adRef: Ref.ObjectRef<Any?>,
    private val backupDto: BackUpAdsDto,
    private val adLoadListener: AdLoadListener?,
    private val adCache: NativeAdsGam
) : Function1<com.google.android.gms.ads.nativead.NativeAd, Unit> {
    override fun invoke(unifiedNativeAd: com.google.android.gms.ads.nativead.NativeAd) {
        if (adRef.element != null) {
            (adRef.element as com.google.android.gms.ads.nativead.NativeAd).destroy()
        }
        DebugLog.logDebug("BaseNativeAds loadDefaultAd Native Ads mod forNativeAd")
        adRef.element = unifiedNativeAd
        val dto = BaseLoadedAdsDto<Any>(
            backupDto.adUnitId(AdsName.AD_MANAGER.value),
            false,
            unifiedNativeAd
        )
        dto.isLoaded = true
        // The DTO goes straight into NativeAdsGam's loadedAds list, skipping an equal entry. Any
        // error is swallowed so the listener is still told about the load.
        runCatching {
            if (!adCache.loadedAds.contains(dto)) {
                adCache.loadedAds.add(dto)
            }
        }
        adLoadListener?.onAdLoaded(false)
    }
}
