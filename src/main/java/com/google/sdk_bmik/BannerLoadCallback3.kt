/*
 * Chooses how an AdMob banner is loaded once floor configuration arrives. For an AdMob config it
 * filters the floor list against bannerAds.loadedAds, then dispatches on loadMode. Normal mode or
 * an empty filtered list makes a single loadBannerAd call, parallel and sequential modes pass the
 * filtered floors to loadParallelStatic or loadSequentStatic, and any other mode falls back to
 * loadBannerAd. A null dto or another network also uses loadBannerAd, and every path reports
 * through the same loadCallback.
 */
package com.google.sdk_bmik

import android.content.Context
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsFloorDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.BannerFloorAdsDto
import com.meltato.android.sdk.model.dto.OpenAdsType

internal class BannerLoadCallback3(
    private val bannerAds: AdmobBannerAds,
    private val context: Context,
    private val adUnitId: String,
    private val listener: AdsListener,
    private val placement: String,
    private val adsDetail: AdsDetail,
    private val loadCallback: AdLoadListener
) : (BannerFloorAdsDto?) -> Unit {
    override fun invoke(dto: BannerFloorAdsDto?) {
        val sdkMediationBannerAdsDto = dto

        // A null dto fails this comparison through the safe call and takes the plain loadBannerAd
        // path.
        if (sdkMediationBannerAdsDto?.adsName == AdsName.AD_MOB.value) {
            // Priorities 1, 2, 3 give 3, while null or empty banners give 0.
            val maxPriority = sdkMediationBannerAdsDto.banners?.maxOfOrNull { it.priority } ?: 0
            val resultListLoad = ArrayList<AdsFloorDetail>()
            // Skip floors that are already loaded, except those at the highest priority
            sdkMediationBannerAdsDto.banners?.forEach { adsFloor ->
                val isExits = bannerAds.loadedAds.any { it.priority == adsFloor.priority && it.priority != maxPriority }
                // Example: floors at priorities 1, 2 and 3 with loaded ads at 1 and 3 keep floors
                // 2 and 3, because 3 is the maximum and nothing is loaded at 2. Floors sharing a
                // priority are all kept or all skipped together.
                if (!isExits) {
                    resultListLoad.add(adsFloor)
                }
            }
            DebugLog.logDebug("BaseBannerAds BannerAdsMob loadCustomModeAds mode=${sdkMediationBannerAdsDto?.loadMode},size=${resultListLoad.size}")
            // A floor at the maximum priority always passes the filter, so the list is empty only
            // when banners is null or empty, and the custom modes would then have nothing to load.
            if (sdkMediationBannerAdsDto?.loadMode == OpenAdsType.NORMAL.value || resultListLoad.isEmpty()) {
                bannerAds.loadBannerAd(
                    context = context,
                    listener = listener,
                    adsDetail = adsDetail,
                    adUnitId = adUnitId,
                    placementId = placement,
                    loadAdsListener = loadCallback
                )
                DebugLog.logDebug("BaseBannerAds BannerAdsMob loadCustomModeAds stack normal")
            } else {
                if (sdkMediationBannerAdsDto?.loadMode == OpenAdsType.PARALLEL.value) {
                    bannerAds.loadParallelStatic(
                        context = context,
                        adUnitId = adUnitId,
                        listener = listener,
                        currentList = resultListLoad,
                        loadAdsListener = loadCallback
                    )
                } else if (sdkMediationBannerAdsDto?.loadMode == OpenAdsType.SEQUENTIALLY.value) {
                    bannerAds.loadSequentStatic(
                        context = context,
                        adUnitId = adUnitId,
                        listener = listener,
                        currentList = resultListLoad,
                        loadAdsListener = loadCallback,
                        placementId = placement
                    )

                } else {
                    DebugLog.logDebug("BaseBannerAds BannerAdsMob loadCustomModeAds stack normal")
                    bannerAds.loadBannerAd(
                        context = context,
                        listener = listener,
                        adsDetail = adsDetail,
                        adUnitId = adUnitId,
                        placementId = placement,
                        loadAdsListener = loadCallback
                    )
                }
            }
        } else {
            bannerAds.loadBannerAd(
                context = context,
                listener = listener,
                adsDetail = adsDetail,
                adUnitId = adUnitId,
                placementId = placement,
                loadAdsListener = loadCallback
            )
            DebugLog.logDebug("BaseBannerAds BannerAdsMob loadCustomModeAds stack normal 1")
        }
    }
}
