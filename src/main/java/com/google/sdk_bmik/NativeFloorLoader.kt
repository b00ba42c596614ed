/*
 * Chooses how native ads load, acting as the callback that receives a floor configuration. Any
 * configuration not named for AD_MANAGER, null included, falls back to loadNativeAds3. Otherwise
 * the floors are filtered against ads already loaded on the loader. The load mode then picks one
 * custom load, a parallel fetch, or a sequential fetch keyed by sequentialKey.
 */
package com.google.sdk_bmik

import android.content.Context
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.BannerFloorAdsDto
import com.meltato.android.sdk.model.dto.OpenAdsType

internal class NativeFloorLoader(
    private val loader: NativeAdsGam,
    private val context: Context,
    private val adPlacement: String,
    private val adsDetail: AdsDetail,
    private val listener: AdsListener?,
    private val callback: AdLoadListener?,
    private val sequentialKey: String
) : (BannerFloorAdsDto?) -> Unit {
    override fun invoke(dto: BannerFloorAdsDto?) {
        loadCustomModeAds(dto)
    }

    fun loadCustomModeAds(dto: BannerFloorAdsDto?) {
        if (dto?.adsName != AdsName.AD_MANAGER.value) {
            loader.loadNativeAds3(context, adPlacement, adsDetail, listener, callback)
            DebugLog.log("BaseNativeAds NativeGam loadCustomModeAds stack normal 1")
            return
        }
        // With no natives, maxPriority is 0. For example, priorities 1, 2 and 3 with loaded ads at
        // 2 and 3 give maxPriority 3, which keeps floors 1 and 3.
        val maxPriority = dto?.natives?.maxOfOrNull { it.priority } ?: 0
        // Skip floors whose priority already has a loaded ad; the top priority is always kept
        val remainingAdsList = dto?.natives?.filter { item ->
            loader.loadedAds
                .find { it.priority == item.priority && it.priority != maxPriority } == null
        } ?: emptyList()
        DebugLog.log("BaseNativeAds NativeGam loadCustomModeAds mode=" + dto?.loadMode + ",size=" + remainingAdsList.size)
        // NORMAL mode, or no floor left to load, falls back to a single custom load with the
        // listener.
        if (dto?.loadMode == OpenAdsType.NORMAL.value || remainingAdsList.isEmpty()) {
            loader.loadCustomNativeAds2(context, adPlacement, adsDetail, listener, callback)
            DebugLog.log("BaseNativeAds NativeGam loadCustomModeAds stack normal")
        } else if (dto?.loadMode == OpenAdsType.PARALLEL.value) {
            // The list is copied into a new ArrayList before it is passed on.
            loader.fetchAdsParallel(context, adPlacement, listener, ArrayList(remainingAdsList), callback)
        } else if (dto?.loadMode == OpenAdsType.SEQUENTIALLY.value) {
            loader.fetchAdsSequent(context, adPlacement, listener, ArrayList(remainingAdsList), sequentialKey, callback)
        } else {
            DebugLog.log("BaseNativeAds NativeGam loadCustomModeAds stack normal")
            // Unknown modes also do a single custom load, but pass no AdsListener.
            loader.loadCustomNativeAds2(context, adPlacement, adsDetail, null, callback)
        }
    }
}
