/*
 * Starts extra interstitial floor loads when ads may be requested and the config names AdMob.
 * Floors with priority zero or less are dropped. Nothing loads if an ad at or above the top
 * priority is already loaded. The remaining floors, minus those whose non-top priority is already
 * loaded, go to fetchAdsParallelWithCallback, with the fixed placement passed twice.
 */
package com.google.sdk_bmik

import android.app.Activity
import com.meltato.android.sdk.model.dto.AdsFloorDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.InterFloorAdsDto
import com.meltato.android.sdk.utils.IkmSdkUtils

internal class InterCustomInAppLoader(
    private val manager: InterstitialAdMobController,
    private val activity: Activity,
    private val callback: AdLoadListener,
) : (Any?) -> Unit {

    private val placement = "default_inter_screen"

    override fun invoke(floorAds: Any?) {
        loadCustomInAppAds(floorAds as InterFloorAdsDto?)
    }

    private fun loadCustomInAppAds(dto: InterFloorAdsDto?) {
        if (!IkmSdkUtils.canRequestAds()) return
        if (dto?.adsName != AdsName.AD_MOB.value) return

        val adsList = dto?.inters?.filterTo(ArrayList()) { it.priority > 0 }
        val maxPriority = adsList?.maxOfOrNull { it.priority } ?: 0
        val loaded = manager.loadedAdsList
        // With no positive floors maxPriority is 0, so any loaded ad stops here; with nothing
        // loaded, an empty list is fetched.
        if (loaded.any { it.priority >= maxPriority }) return

        val candidates = ArrayList<AdsFloorDetail>()
        adsList?.forEach { floor ->
            val newLoaded = manager.loadedAdsList
            val exists = newLoaded.any { it.priority == floor.priority && it.priority != maxPriority }
            if (!exists) {
                candidates.add(floor)
            }
        }
        DebugLog.log(
            "InterstitialAdMob  loadCustomInAppModeAds mode=${dto?.loadMode},size=${candidates.size}"
        )
        manager.fetchAdsParallelWithCallback(activity, placement, candidates, placement, callback)
    }
}
