/*
 * Loads the default app-open ad from the network named in the data manager's otherOpenAds config.
 * It hands the work to that network's holder in AppOpenController. When handleEnabled is set, it
 * polls AdsInitializer.secondList in one-second steps, but it loads whether or not the list has
 * appeared by then.
 */
package com.google.sdk_bmik

import core.CoreController
import com.meltato.android.sdk.model.dto.AdsName
import kotlinx.coroutines.delay

class LoadDefaultOpenAdsRoutine(private val adsHolder: AppOpenController) {
    suspend fun loadDefaultOpenAds() {
        // Waits up to three seconds for the initializer before loading.
        if (NotificationHelper.handleEnabled) {
            if (AdsInitializer.secondList == null) {
                delay(1000)
            }
            if (AdsInitializer.secondList == null) {
                delay(1000)
            }
            if (AdsInitializer.secondList == null) {
                delay(1000)
            }
        }
        DebugLog.logDebug("AppOpenController loadDefaultOpenAds start 283")
        val network = CoreController.getDataManager().otherOpenAds.adsNetwork
        // A network name matching none of the three branches loads nothing. A null holder for the
        // matched network is skipped silently through the safe call.
        if (network == AdsName.AD_MANAGER.value) {
            val admanagerAds = adsHolder.adManagerAds
            admanagerAds?.loadDefaultAds(
                CoreController.getDataManager().otherOpenAds.adUnitId(AdsName.AD_MANAGER.value),
                "in_app", null
            )
        } else if (network == AdsName.AD_MOB.value) {
            val admobAds = adsHolder.adMobAds
            admobAds?.loadDefaultAds(
                CoreController.getDataManager().otherOpenAds.adUnitId(AdsName.AD_MOB.value),
                "in_app", null
            )
        } else if (network == AdsName.AD_MAX.value) {
            val maxAds = adsHolder.maxAds
            // The Max holder takes only the ad unit id; the other two also get the "in_app"
            // placement and a null third argument.
            maxAds?.loadDefaultAds(
                CoreController.getDataManager().otherOpenAds.adUnitId(AdsName.AD_MAX.value)
            )
        }
    }
}
