/*
 * Chooses how native ads are requested from a floor configuration. A null config, or one not for
 * AdMob, goes straight to the normal single load. Otherwise the floors are filtered against ads
 * already loaded. Depending on loadMode, the remaining floors are then loaded in parallel, one
 * after another using sequenceTag, or by the normal path. NORMAL mode, an unknown mode or an empty
 * remaining list all fall back to loadNativeAds with the same arguments.
 */
package com.google.sdk_bmik

import android.content.Context
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsFloorDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.BannerFloorAdsDto
import com.meltato.android.sdk.model.dto.OpenAdsType

internal class NativeLoadCallback(
    private val loader: NativeAdLoader,
    private val context: Context,
    private val adsId: String,
    private val adsDetail: AdsDetail,
    private val callback: AdsListener?,
    private val fallbackCallback: AdLoadListener?,
    private val sequenceTag: String
) : (BannerFloorAdsDto?) -> Unit {
    override fun invoke(dto: BannerFloorAdsDto?) {
        loadCustomModeAds(dto)
    }

    fun loadCustomModeAds(dto: BannerFloorAdsDto?) {
        // A null dto also takes this branch, because null never equals the AdMob name, so the code
        // below always runs with a non-null dto.
        if (dto?.adsName != AdsName.AD_MOB.value) {
            loader.loadNativeAds(
                context,
                adsId,
                adsDetail,
                callback,
                fallbackCallback
            )
            DebugLog.log("BaseNativeAds NativeAdmob loadCustomModeAds stack normal 1")
            return
        }

        // A null priority counts as 0. For example, floors with priorities 1, 3 and 2 give 3, and
        // an empty or null list gives 0.
        val defaultPriority: Int =
            dto?.natives?.maxByOrNull { it.priority ?: 0 }?.priority ?: 0

        // Keep only floors that have no loaded ad of the same priority; the top priority floor is always kept
        val listCache: MutableList<AdsFloorDetail> = mutableListOf()
        dto?.natives?.let { list ->
            for (data in list) {
                // Example: floors 1, 2 and 3 with loaded ads at 1 and 3. Floor 1 is dropped. Floor
                // 2 is kept. Floor 3 is kept because matches at the top priority 3 are ignored.
                // The result is [2, 3].
                val model = loader.loadedAds.firstOrNull { it.priority == data.priority && it.priority != defaultPriority }
                if (model == null) {
                    listCache.add(data)
                }
            }
        }

        DebugLog.log("BaseNativeAds NativeAdmob loadCustomModeAds mode=${dto?.loadMode},size=${listCache.size}")

        // NORMAL is checked before the filtered list, so it loads normally even when floors remain
        // to fetch.
        when {
            dto?.loadMode == OpenAdsType.NORMAL.value -> {
                loader.loadNativeAds(
                    context,
                    adsId,
                    adsDetail,
                    callback,
                    fallbackCallback
                )
                DebugLog.log("BaseNativeAds NativeAdmob loadCustomModeAds stack normal")
            }

            listCache.isNotEmpty() -> {
                when {
                    dto?.loadMode == OpenAdsType.PARALLEL.value -> {
                        // The loaders receive a fresh ArrayList copy of the filtered floors rather
                        // than listCache itself.
                        loader.fetAdsParallel(
                            context,
                            adsId,
                            callback,
                            ArrayList(listCache),
                            fallbackCallback
                        )
                    }

                    dto?.loadMode == OpenAdsType.SEQUENTIALLY.value -> {
                        loader.fetAdsSequent(
                            context,
                            adsId,
                            callback,
                            ArrayList(listCache),
                            sequenceTag,
                            fallbackCallback
                        )
                    }
                    else -> {
                        // A mode that is neither PARALLEL nor SEQUENTIALLY falls back to the
                        // normal load.
                        DebugLog.log("BaseNativeAds NativeAdmob loadCustomModeAds stack normal")
                        loader.loadNativeAds(
                            context,
                            adsId,
                            adsDetail,
                            callback,
                            fallbackCallback
                        )
                    }
                }
            }
            else -> {
                // Reached when every floor already has a loaded ad, so listCache is empty.
                loader.loadNativeAds(
                    context,
                    adsId,
                    adsDetail,
                    callback,
                    fallbackCallback
                )
                DebugLog.log("BaseNativeAds NativeAdmob loadCustomModeAds stack normal")
            }
        }
    }
}
