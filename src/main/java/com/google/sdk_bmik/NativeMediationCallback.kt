/*
 * Handles a native ad delivered through mediation. It destroys any ad already held in the shared
 * reference, stores the new one there, adds a loaded-ad record to the controller's loadedAds, and
 * then tells the listener.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.model.dto.SdkMediationDetail
import com.google.android.gms.ads.nativead.NativeAd
import kotlin.jvm.internal.Ref

class NativeMediationCallback(
    private val nativeAdRef: Ref.ObjectRef<NativeAd?>,
    private val adsController: NativeAdLoader,
    private val detailRef: Ref.ObjectRef<SdkMediationDetail?>,
    private val callback: AdLoadListener?,
) : (NativeAd) -> Unit {
    override fun invoke(unifiedNativeAd: NativeAd) {
        val nullAd = nativeAdRef.element
        if (nullAd != null) {
            nullAd.destroy()
        }
        DebugLog.logDebug("BaseNativeAds NativeAdmob : loadMediationAds for native")
        val loadedAd = unifiedNativeAd
        nativeAdRef.element = loadedAd
        // When no detail is set, the unit id falls back to an empty string and the priority to 0.
        val dto = BaseLoadedAdsDto<Any>(
            (
                detailRef.element?.adUnitId(AdsName.AD_MOB.value) ?: ""
            ).trim().toString(),
            true,
            loadedAd, detailRef.element?.priority ?: 0
        )
        // Only priority 99 marks the record's target as "high"; for example, priority 99 gets
        // "high", while priority 0 leaves adsTarget unset here.
        if (detailRef.element?.priority == 99) {
            dto.adsTarget = "high"
        }
        dto.adsName = "mediation"
        adsController.loadedAds.add(dto)
        callback?.onAdLoaded(false)
    }

}
