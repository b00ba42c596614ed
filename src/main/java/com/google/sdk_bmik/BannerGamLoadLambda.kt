/*
 * Chooses how a banner request is served from the floor config that invoke receives. A config not
 * named as the ad manager, a normal load mode, an unknown mode or an empty floor list all fall
 * back to loader.loadBanner. Parallel and sequential modes hand the remaining floors to the
 * loader's fetchAdsParallel or fetchAdsSequent. The constructor captures everything those loader
 * calls need, so invoke takes only the config.
 */
package com.google.sdk_bmik

import android.content.Context
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.BannerFloorAdsDto
import com.meltato.android.sdk.model.dto.OpenAdsType
import kotlin.jvm.internal.Lambda

class BannerGamLoadLambda(@JvmField val loader: BannerGamAds,
                          @JvmField val context: Context,
                          @JvmField val placement: String,
                          @JvmField val callback: AdClickListener,
                          @JvmField val requestId: String,
                          @JvmField val adsDetail: AdsDetail,
                          @JvmField val loadConfig: AdLoadListener?) : Lambda<Unit>(1), Function1<BannerFloorAdsDto?, Unit> {
    fun loadCustomModeAds(config: BannerFloorAdsDto?) {
        // A null config also takes this path, since its adsName reads as null.
        if (config?.adsName != AdsName.AD_MANAGER.value) {
            loader.loadBanner(context, callback, loadConfig, adsDetail, placement, requestId)
            DebugLog.log("BaseBannerAds BannerGam loadCustomModeAds stack normal 1")
            return
        }

        // Missing or empty banners give 0 here. For example, with floors at priorities 1, 2 and 3
        // and loaded ads at 1 and 3, floor 1 is dropped, floor 2 stays, and floor 3 stays because
        // it is the maximum.
        val maxPriority = config?.banners?.maxOfOrNull { it.priority } ?: 0
        // skip floors whose priority is already loaded, except the highest one
        val listCustomAds = config?.banners?.filter {
            loader.loadedAds.none { loadedAds -> loadedAds.priority == it.priority && loadedAds.priority != maxPriority }
        } ?: arrayListOf()
        DebugLog.log("BaseBannerAds BannerGam " + "loadCustomModeAds " + "mode=${config?.loadMode}," + "size=${listCustomAds.size}")
        // Normal mode is checked first, so it wins even when floors remain. An empty list also
        // forces a normal load.
        if (config?.loadMode == OpenAdsType.NORMAL.value || listCustomAds.isEmpty()) {
            loader.loadBanner(context, callback, loadConfig, adsDetail, placement, requestId)
            DebugLog.log("BaseBannerAds BannerGam loadCustomModeAds stack normal")
        } else if (config?.loadMode == OpenAdsType.PARALLEL.value) {
            loader.fetchAdsParallel(context, placement, callback, ArrayList(listCustomAds), loadConfig)
        } else if (config?.loadMode == OpenAdsType.SEQUENTIALLY.value) {
            loader.fetchAdsSequent(context,placement, callback, ArrayList(listCustomAds), requestId, loadConfig)
        } else {
            DebugLog.log("BaseBannerAds BannerGam loadCustomModeAds stack normal")
            loader.loadBanner(context, callback, loadConfig, adsDetail, placement, requestId)
        }
    }

    override fun invoke(p1: BannerFloorAdsDto?) {
        loadCustomModeAds(p1)
    }
}
