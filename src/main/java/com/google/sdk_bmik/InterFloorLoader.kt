/*
 * Loads the missing Ad Manager interstitial floors. It keeps floors with positive priority and
 * stops when a loaded ad already reaches the top priority. The rest go to fetchAdsSequentially on
 * the controller.
 */
package com.google.sdk_bmik

import android.app.Activity
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.InterFloorAdsDto
import com.meltato.android.sdk.utils.IkmSdkUtils

class InterFloorLoader(val controller: InterstitialAdManager, val activity: Activity, val callback: AdLoadListener) : (InterFloorAdsDto?) -> Unit {
    val screenName = "default_inter_screen"

    override fun invoke(adsFloorDto: InterFloorAdsDto?) {
        // Returns early when ads cannot be shown or the floor config is not for Ad Manager,
        // including when the dto is null.
        val inSDKMode = IkmSdkUtils.canShowAds()
        if (!inSDKMode) return

        val gamMode = adsFloorDto?.adsName == AdsName.AD_MANAGER.value
        if (!gamMode) return

        val listInterAds = adsFloorDto?.inters?.filter {
            it.priority > 0
        }?.let { ArrayList(it) }
        val listPriority = listInterAds?.map { item ->
            item.priority
        }
        // With no positive floors, maxPriority is 0, so any loaded ad with a priority of at least
        // 0 ends the call.
        val maxPriority = listPriority?.maxOrNull() ?: 0
        // Nothing to load when an already loaded ad reaches the highest floor priority
        if (controller.loadedAds.any { itemChecking ->
                itemChecking.priority >= maxPriority
            }
        ) return

        // Drops floors whose priority a loaded ad already has. For example, floors 1, 2 and 3 with
        // an ad of priority 2 loaded give maxPriority 3, and floors 1 and 3 are loaded.
        val nonBetweenList = listInterAds?.filter { genListCheckings ->
            !controller.loadedAds.any {
                val adsDetail = it
                genListCheckings.priority == adsDetail.priority && adsDetail.priority != maxPriority
            }
        }?.let { ArrayList(it) } ?: ArrayList()

        DebugLog.log("InterstitialAdGam  loadCustomInAppModeAds mode=${adsFloorDto?.loadMode},size=${nonBetweenList.size}")
        controller.fetchAdsSequentially(activity, screenName, nonBetweenList, screenName, callback)
    }
}
