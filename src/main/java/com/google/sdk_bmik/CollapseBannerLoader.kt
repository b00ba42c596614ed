/*
 * Chooses how to load a collapsible banner from the floor configuration passed in. It first
 * computes an adaptive size from the configured height. It then falls back to one static load
 * unless the config names AdMob, its mode is not normal, and at least one floor is left to load.
 * Otherwise parallel mode goes to loadCollapseSequentStatic, sequential mode to
 * loadCollapseSequent, and any other mode back to the single static load.
 */
package com.google.sdk_bmik

import android.content.Context
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsFloorDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.BannerFloorAdsDto
import com.meltato.android.sdk.model.dto.OpenAdsType
import com.google.android.gms.ads.AdSize

internal class CollapseBannerLoader(
    private val adsDetail: AdsDetail,
    private val bannerLoader: AdmobBannerAds,
    private val context: Context,
    private val listener: AdsListener,
    private val callback: AdLoadListener,
) : (Any?) -> Unit {

    override fun invoke(floorAds: Any?) {
        // The cast throws ClassCastException for anything other than a BannerFloorAdsDto or null.
        val floorDto = floorAds as BannerFloorAdsDto?
        var heightDp = adsDetail.collapseSize?.toIntOrNull() ?: 0
        // Missing, non-numeric or small heights become 250; for example "80" becomes 250 and "300"
        // stays 300.
        if (heightDp < 100) {
            heightDp = 250
        }
        val adSize: AdSize = BaseBannerAds.getAdaptiveBannerSize(heightDp, context)

        // A null dto also takes this path, since its name compares as null.
        if (floorDto?.adsName != AdsName.AD_MOB.value) {
            bannerLoader.loadSingleAdStatic(context, listener, adsDetail, callback, adSize)
            DebugLog.log(
                "BaseBannerAds BannerAdsMob loadCustomCollapseAds stack normal 1"
            )
            return
        }

        val collapses = floorDto.bannerClps
        val maxPriority = collapses?.maxOfOrNull { it.priority } ?: 0
        val candidates = mutableListOf<AdsFloorDetail>()
        collapses?.let { list ->
            for (floor in list) {
                val loaded = bannerLoader.getLoadedAds()
                // A floor is skipped only when a loaded ad has its priority and that priority is
                // not the highest, so the top floor always remains. With priorities 1, 2 and 3 and
                // loaded ads at 2 and 3, the candidates are 1 and 3.
                val exists = loaded.any { it.priority == floor.priority && it.priority != maxPriority }
                if (!exists) {
                    candidates.add(floor)
                }
            }
        }

        DebugLog.log(
            "BaseBannerAds BannerAdsMob loadCustomCollapseAds mode=" +
                "${floorDto.loadMode},size=${candidates.size}"
        )

        if (floorDto.loadMode == OpenAdsType.NORMAL.value || candidates.isEmpty()) {
            bannerLoader.loadSingleAdStatic(context, listener, adsDetail, callback, adSize)
            DebugLog.log(
                "BaseBannerAds BannerAdsMob loadCustomCollapseAds stack normal"
            )
            return
        }

        when (floorDto.loadMode) {
            OpenAdsType.PARALLEL.value -> {
                bannerLoader.loadCollapseSequentStatic(context, listener, candidates, callback, adSize)
            }

            OpenAdsType.SEQUENTIALLY.value -> {
                bannerLoader.loadCollapseSequent(context, listener, candidates, callback, adSize)
            }

            else -> {
                DebugLog.log(
                    "BaseBannerAds BannerAdsMob loadCustomCollapseAds stack normal"
                )
                bannerLoader.loadSingleAdStatic(context, listener, adsDetail, callback, adSize)
            }
        }
    }
}
