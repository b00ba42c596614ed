/*
 * Restores the controller's ad setup from locally cached preferences when load() runs. It reads
 * the stored ad lists from the repository, loads bundled defaults and reads again when any list is
 * missing, then passes open ads, other ads, block time, extra config, backup ads and remote config
 * to the controller. Each optional step is wrapped in runCatching so a bad value does not stop the
 * others, and any other exception ends the load with only a log entry. Finally it schedules
 * onRemoteDataLoaded on the main dispatcher and decides whether the cached data is still fresh.
 */
package com.google.sdk_bmik

import android.content.Context
import com.meltato.android.sdk.core.`CoreController$firstInitData$1$1$7$type$1`
import com.meltato.android.sdk.core.SDKDataHolder
import com.meltato.android.sdk.model.dto.BackUpAdsDto
import com.meltato.android.sdk.model.dto.CacheDto
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import core.CoreController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InitDataLoader(
    private val controller: CoreController,
    private val context: Context
) {
    suspend fun load() {
        try {
            val data = AdsPrefs.getCacheAdsDto()
            val cacheData = try {
                // Malformed cache JSON becomes null, which only stops the data from being marked
                // as cached further down.
                Gson().fromJson(data, CacheDto::class.java)
            } catch (e: Exception) { null }

            runCatching {
                controller.bmSdkDm = AdsPreferences.getBoolean("bm_sdk_dm", false)
                DebugLog.logDebug("bdm cache:" + controller.bmSdkDm)
            }
            runCatching { controller.bmSdkLocal = AdsPreferences.getBoolean("bm_sdk_local", false) }
            runCatching { controller.bmSdkAnalytics = AdsPreferences.getBoolean("bm_sdk_analytics", false) }

            // The time is in seconds, the same unit that setCacheAdsTime stores below.
            val currentTime = System.currentTimeMillis() / 1000

            var ads = controller.getAdsDataRepository()?.loadOpenAds()
            var adsList = controller.getAdsDataRepository()?.loadFullAdsDto()
            var extraAdsList = controller.getAdsDataRepository()?.getExtraAdsList()
            val internalDataAds = AdsPrefs.getCacheAdsTime()
            val otherAds = controller.getAdsDataRepository()?.getOtherAds()
            val keyLog = AdsPrefs.getBackupFullAdsDto()

            if (ads != null && adsList != null && !extraAdsList.isNullOrEmpty()) {
                // Complete data can still be refreshed when the controller reports that a valid
                // newer update exists.
                if (controller.validNewDataUpdate()) {
                    controller.updateNewData()
                }
            } else {
                // Stored ads data is incomplete: load the bundled defaults and read everything again
                controller.getDefaultXml(context)
                ads = controller.getAdsDataRepository()?.loadOpenAds()
                adsList = controller.getAdsDataRepository()?.loadFullAdsDto()
                extraAdsList = controller.getAdsDataRepository()?.getExtraAdsList()
            }

            // When the repository has no other ads, the controller keeps its current value, and
            // the holder lists below are still set from it, possibly to null.
            if (otherAds != null) {
                controller.otherAdsDto = otherAds
            }

            OtherAdsHolder.setFirstList(controller.otherAdsDto?.otherAd)
            OtherAdsHolder.setSecondList(controller.otherAdsDto?.otherDfAd)

            if (ads != null) {
                controller.getInterAdsController()?.fullAdsDto = ads
            }

            controller.setAdsConfig(AdsPrefs.getBlockTimeFillAds(context))

            runCatching {
                val extraConfigMap: HashMap<String, Any> =
                    Gson().fromJson<HashMap<String, Any>>(AdsPrefs.getOtherConfigData(), HashMap::class.java)
                controller.setExtraConfig(extraConfigMap)
            }
            runCatching {
                val rs = SDKDataHolder.getObject(keyLog, BackUpAdsDto::class.java)
                // A backup is accepted only when both its unit id (queried with an empty argument)
                // and its network are non-blank.
                if (rs != null && !rs.adUnitId("").isBlank()
                    && !rs.adsNetwork.isBlank()) {
                    controller.backUpAdsDto = rs
                }
            }

            runCatching {
                // Gson needs this generic type to parse the cached remote config JSON into the
                // controller's field.
                val type = `CoreController$firstInitData$1$1$7$type$1`().type
                val cacheRc = AdsPrefs.getString("RemoteConfigData", "")
                if (!cacheRc.isBlank()) {
                    controller.remoteConfigData = Gson().fromJson(cacheRc, type)
                }
            }

            // This is launched rather than awaited, so load() carries on while onRemoteDataLoaded
            // runs later on the main thread.
            controller.getCoroutineScope().launch(Dispatchers.Main) {
                controller.onRemoteDataLoaded()
            }

            // A negative stored time means none was saved, so the current time is saved and the
            // data is marked as not cached.
            if (internalDataAds < 0L) {
                AdsPrefs.setCacheAdsTime(System.currentTimeMillis() / 1000)
                controller.setDataCached(false)
            }

            // For example, with the time stored at 1000 s, now at 1300 s and cacheTime 600, 300 <
            // 600 marks the data as cached; at 1700 s the flag is left unchanged.
            if (cacheData != null && ads != null && !adsList.isNullOrEmpty() && !extraAdsList.isNullOrEmpty()
                && currentTime - internalDataAds < cacheData.cacheTime) {
                controller.setDataCached(true)
            }

            runCatching {
                val remoteVersion = AdsPrefs.getRemoteVersion()
                FirebaseAnalytics.getInstance(context)
                    .setUserProperty("remote_version", remoteVersion)
            }

            DebugLog.log("CoreController_ data loaded2")
        } catch (e: Exception) {
            DebugLog.log("CoreController_ RemoteConfig load cache: " + e.stackTraceToString())
        }
    }
}
