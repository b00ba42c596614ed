/*
 * Chooses how to load native ads for a banner floor config when invoked with it. A floor that is
 * not AdMob goes straight to loadNativeAds2. For AdMob floors, it keeps the native floors still
 * worth loading. It then calls loadExitNativeAds2 for NORMAL mode or an empty list,
 * fetchAdsParallelStatic for PARALLEL, and fetchAdsSequentStatic with sequenceListener for
 * SEQUENTIALLY.
 */
package com.google.sdk_bmik

import android.content.Context
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.BannerFloorAdsDto
import com.meltato.android.sdk.model.dto.OpenAdsType

class BannerLoadLambda(
    private val loader: NativeAdLoader,
    private val context: Context,
    private val screenName: String,
    private val adsDetail: AdsDetail,
    private val adsListener: AdClickListener?,
    private val loadListener: AdLoadCallback2?,
    private val sequenceListener: String
) : (BannerFloorAdsDto?) -> Unit {

    override fun invoke(obj: BannerFloorAdsDto?) {
        loadCustomModeAds(obj)
    }

    fun loadCustomModeAds(currentAdFloor: BannerFloorAdsDto?) {
        // A null floor compares unequal to the AdMob name, so it also takes this direct path.
        if (currentAdFloor?.adsName != AdsName.AD_MOB.value) {
            loader.loadNativeAds2(
                context,
                screenName,
                adsDetail,
                adsListener,
                loadListener
            )
            DebugLog.log("BaseNativeAds NativeAdmob loadCustomModeAds stack normal 1")
            return
        }
        // A null natives list leaves listAdsLoad empty, which sends the load to loadExitNativeAds2
        // below.
        val listFloor = currentAdFloor?.natives
        // The highest priority is exempt from the skip. For example, with floor priorities 1, 2
        // and 3 and loaded ads at 2 and 3, floors 1 and 3 remain. If natives is null or empty,
        // maxPriority is 0.
        var maxPriority = listFloor?.maxOfOrNull { it.priority } ?: 0
        // Skip floors whose priority is already loaded, unless it is the highest priority
        val listAdsLoad = listFloor?.filter { floor ->
            loader.getLoadedAds().none { it.priority == floor.priority && it.priority != maxPriority }
        } ?: emptyList()
        DebugLog.log("BaseNativeAds NativeAdmob loadCustomModeAds mode=${currentAdFloor?.loadMode},size=${listAdsLoad.size}")
        // Even in PARALLEL or SEQUENTIALLY mode, an empty list falls back to loadExitNativeAds2
        // instead of fetching nothing.
        if (currentAdFloor?.loadMode == OpenAdsType.NORMAL.value || listAdsLoad.isEmpty()) {
            loader.loadExitNativeAds2(
                context,
                screenName,
                adsDetail,
                adsListener,
                loadListener
            )
            DebugLog.log("BaseNativeAds NativeAdmob loadCustomModeAds stack normal")
        } else {
            when {
                currentAdFloor?.loadMode == OpenAdsType.PARALLEL.value -> {
                    NativeAdLoader.fetchAdsParallelStatic(
                        loader,
                        context,
                        screenName,
                        adsListener,
                        listAdsLoad,
                        loadListener
                    )
                }

                currentAdFloor?.loadMode == OpenAdsType.SEQUENTIALLY.value -> {
                    NativeAdLoader.fetchAdsSequentStatic(
                        loader,
                        context,
                        screenName,
                        adsListener,
                        listAdsLoad,
                        sequenceListener,
                        loadListener
                    )
                }

                else -> {
                    // Any other mode still loads, but passes null instead of adsListener, so
                    // clicks are not reported through it.
                    DebugLog.log("BaseNativeAds NativeAdmob loadCustomModeAds stack normal")
                    loader.loadExitNativeAds2(
                        context,
                        screenName,
                        adsDetail,
                        null,
                        loadListener
                    )
                }
            }
        }
    }
}
