/*
 * Receives a floor configuration and starts a native ad preload on the loader. The floors decide
 * whether the fallback listener is passed along.
 */
package com.google.sdk_bmik

import android.content.Context
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsFloorDetail
import com.meltato.android.sdk.model.dto.BannerFloorAdsDto
import com.meltato.android.sdk.model.dto.OpenAdsType

class BannerFloorLoader2(val loader: BaseNativeAdsMax, val context: Context, val placement: String, val adsDetail: AdsDetail, val fallback: AdsListener?, val callback: AdLoadListener?) : (BannerFloorAdsDto?) -> Unit {

    fun loadCustomModeAds(dto: BannerFloorAdsDto?) {
        // Floors without a priority are skipped. With priorities 1, 2 and 3 the maximum is 3, and
        // with no floors it is 0.
        val maxPriority = dto?.natives?.mapNotNull { item -> item.priority }?.maxOrNull() ?: 0
        // Floors that have no loaded ad of the same priority, the top priority excepted
        val filtered = ArrayList<AdsFloorDetail>()
        dto?.natives?.let { natives ->
            for (item in natives) {
                // Loaded ads at the top priority never count as existing, so the top floor is
                // always kept. With floors 1, 2 and 3 and loaded ads of priority 1 and 3, floors 2
                // and 3 remain.
                val exists = loader.getLoadedAds().any { ad -> ad.priority == item.priority && ad.priority != maxPriority }
                if (!exists) filtered.add(item)
            }
        }
        DebugLog.logDebug("BaseNativeAds NativeMAX loadCustomModeAds mode=" + dto?.loadMode + ",size=" + filtered.size)
        // A null dto reaches the else branch because its filtered list is empty. The filtered
        // floors only choose the branch and are not handed to preloadNativeAd.
        if (dto?.loadMode != OpenAdsType.NORMAL.value && filtered.isNotEmpty()) {
            DebugLog.logDebug("BaseNativeAds NativeMAX loadCustomModeAds stack normal")
            loader.preloadNativeAd(context, placement, adsDetail, null, callback)
        } else {
            loader.preloadNativeAd(context, placement, adsDetail, fallback, callback)
            DebugLog.logDebug("BaseNativeAds NativeMAX loadCustomModeAds stack normal")
        }
    }

    override fun invoke(p1: BannerFloorAdsDto?) {
        loadCustomModeAds(p1)
    }
}
