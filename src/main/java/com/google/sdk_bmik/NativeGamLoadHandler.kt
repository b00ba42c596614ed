/*
 * Chooses how native Ad Manager ads are loaded once the floor configuration arrives. A config
 * whose adsName is not the Ad Manager one, including a null config, falls back to the controller's
 * loadNativeAds3. Otherwise the floors not already covered by loaded ads are collected. By
 * loadMode, they are then fetched in parallel, fetched in sequence under sequentialLoadKey, or
 * sent through the normal path.
 */
package com.google.sdk_bmik

import android.content.Context
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsFloorDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.BannerFloorAdsDto
import com.meltato.android.sdk.model.dto.OpenAdsType
import kotlin.jvm.internal.Lambda

internal class NativeGamLoadHandler(
    val controller: NativeAdsGam,
    val context: Context,
    val placement: String,
    val adsDetail: AdsDetail,
    val callback: AdsListener?,
    val listener: AdLoadListener?,
    val sequentialLoadKey: String,
) : Lambda<Unit>(1), (BannerFloorAdsDto?) -> Unit {
    fun loadCustomModeAds(detail: BannerFloorAdsDto?) {
        if (detail?.adsName != AdsName.AD_MANAGER.value) {
            controller.loadNativeAds3(
                context,
                placement,
                adsDetail,
                callback,
                listener
            )
            DebugLog.log("BaseNativeAds NativeGam loadCustomModeAds stack normal 1")
        } else {
            // The top priority is never treated as already loaded, so it is always requested
            // again; with no natives the maximum falls back to 0.
            val maxPriorFloor = detail?.natives?.maxOfOrNull { it.priority } ?: 0
            val floors = ArrayList<AdsFloorDetail>()
            detail?.natives?.forEach { fl ->
                if (controller.getLoadedAds().find { it.priority == fl.priority && it.priority != maxPriorFloor } == null) {
                    floors.add(fl)
                }
            }

            DebugLog.log("BaseNativeAds NativeGam loadCustomModeAds mode=${detail?.loadMode},size=${floors.size}")

            // NORMAL mode or an empty floor list uses the normal path, and an unrecognised
            // loadMode also ends up there through the inner else.
            if (detail?.loadMode != OpenAdsType.NORMAL.value && floors.isNotEmpty()) {
                if (detail?.loadMode == OpenAdsType.PARALLEL.value) {
                    controller.fetchAdsParallel(
                        context = context,
                        screen = placement,
                        a_ = callback,
                        adsList = floors,
                        d_ = listener,
                    )
                } else {
                    if (detail?.loadMode == OpenAdsType.SEQUENTIALLY.value) {
                        controller.fetchAdsSequent(
                            context = context,
                            screen = placement,
                            a_ = callback,
                            adsList = floors,
                            listTagPos = sequentialLoadKey,
                            d_ = listener,
                        )
                    } else {
                        DebugLog.log("BaseNativeAds NativeGam loadCustomModeAds stack normal")
                        controller.loadNativeAds3(
                            context,
                            placement,
                            adsDetail,
                            callback,
                            listener
                        )
                    }
                }
            } else {
                controller.loadNativeAds3(
                    context,
                    placement,
                    adsDetail,
                    callback,
                    listener
                )
                DebugLog.log("BaseNativeAds NativeGam loadCustomModeAds stack normal")
            }
        }
    }

    override fun invoke(data: BannerFloorAdsDto?) {
        loadCustomModeAds(data)
    }
}
