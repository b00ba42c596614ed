/*
 * Decides whether the cached ad configuration can be used and pushes it into the controller and
 * shared holders. The single suspend method load reads repository data and reloads it after the
 * controller's default XML when the full-ads DTO, full-ads id list or other-ads id list is
 * missing. It then marks cacheAdsStatus true when the stored cache is complete and still within
 * its cache time. Finally it launches ListAdsUpdateTask with the shared extraAdsRef.
 */
package com.google.sdk_bmik

import android.content.Context
import com.meltato.android.sdk.core.SDKDataHolder
import com.meltato.android.sdk.model.dto.BackUpAdsDto
import com.meltato.android.sdk.model.dto.CacheDto
import com.meltato.android.sdk.model.dto.FullAdsDto
import com.meltato.android.sdk.model.dto.OtAdFDto
import com.meltato.android.sdk.model.dto.OtherAdsDto
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.HashMap
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Loads the cached ads configuration, falls back to the default XML when the cached
 * data is incomplete, and updates the cache validity status.
 */
internal class CacheAdsLoader(
    private val controller: CoreController,
    private val extraAdsRef: Ref.ObjectRef<List<*>?>,
    private val context: Context,
    private val cacheAdsStatus: Ref.BooleanRef
) {

    /**
     * Every step before the return runs inside a runCatching whose result is discarded, so an
     * exception stops the remaining steps silently and the update task is still launched.
     */
    suspend fun load(): Result<Job> {
        runCatching {
            val backupJson = AdsPrefs.getBackupFullAdsDto()
            // Malformed backup JSON yields null here, which later keeps cacheAdsStatus from being
            // set true.
            val cacheDto = try {
                Gson().fromJson(backupJson, CacheDto::class.java)
            } catch (e: Exception) {
                null
            }
            // Seconds, the same unit that setCacheAdsTime stores below.
            val currentTime: Long = System.currentTimeMillis() / 1000

            val newFullAdsDto: Ref.ObjectRef<FullAdsDto?> = Ref.ObjectRef()
            newFullAdsDto.element = controller.getAdsRepository()?.getFullAdsDto()
            var listFullAdsId = controller.getAdsRepository()?.getFullAdsIdList()
            extraAdsRef.element = controller.getAdsRepository()?.getExtraAdsList()
            var listOtherAdsId = controller.getAdsRepository()?.getOtherAdsIdList()
            val cacheAdsTime: Long = AdsPrefs.getCacheAdsTime()
            val otherAdsDto: OtherAdsDto? = controller.getAdsRepository()?.getOtherAdsDto()
            val backUpAdsJson = AdsPrefs.getBackUpAdsJson()

            // The full-ads id list may be empty here, but the other-ads id list needs at least one
            // entry; otherwise the fallback branch runs.
            if (newFullAdsDto.element != null && listFullAdsId != null && !listOtherAdsId.isNullOrEmpty()) {
                if (controller.validNewDataUpdate()) {
                    controller.loadNewData()
                }
            } else {
                // Cached data is incomplete: load the default XML and read everything again
                controller.getDefaultXml(context)
                AdsLog.log("CoreController_ validCacheAds loaded XML")
                // These re-reads replace the earlier values, so the validity check at the end
                // tests the reloaded data.
                newFullAdsDto.element = controller.getAdsRepository()?.getFullAdsDto()
                listFullAdsId = controller.getAdsRepository()?.getFullAdsIdList()
                listOtherAdsId = controller.getAdsRepository()?.getOtherAdsIdList()
                extraAdsRef.element = controller.getAdsRepository()?.getExtraAdsList()
            }

            // Null repository values leave the controller's previous otherDto and the holder lists
            // unchanged.
            if (otherAdsDto != null) {
                controller.otherDto = otherAdsDto
            }
            val otherAd: List<OtAdFDto>? = controller.otherDto?.getOtherAd()
            if (otherAd != null) {
                OtherAdsHolder.otherAds = otherAd
            }
            val otherDfAd: List<OtAdFDto>? = controller.otherDto?.getOtherDfAd()
            if (otherDfAd != null) {
                OtherAdsHolder.otherDefaultAds = otherDfAd
            }
            if (newFullAdsDto.element != null) {
                controller.getInterAdsController()?.fullAdsDto = newFullAdsDto.element
            }
            controller.coroutineScope.launch(
                Dispatchers.Main,
                block = DataInitSuccessNotifier(controller, null)
            )
            controller.blockTimeFillAds =
                AdsPrefs.getBlockTimeFillAds(context)

            runCatching {
                val mapAds = Gson().fromJson<HashMap<String, Any>>(
                    AdsPrefs.getOtherConfigData(),
                    object : TypeToken<HashMap<String, Any>>() {}.type
                )
                controller.setConfigMap(mapAds)
            }

            // Any Throwable while parsing gives null, so the controller keeps its existing
            // backUpAdsDto.
            val backUpAdsDtoPriority = try {
                SDKDataHolder.getObject(backUpAdsJson, BackUpAdsDto::class.java)
            } catch (e: Throwable) {
                null
            }
            runCatching {
                // The backup is accepted only when both its ad unit id and its network are
                // non-blank.
                if (backUpAdsDtoPriority != null && backUpAdsDtoPriority.adUnitId("")
                        .isNotBlank() && backUpAdsDtoPriority.getAdsNetwork().isNotBlank()
                ) {
                    controller.backUpAdsDto = backUpAdsDtoPriority
                }
            }
            // A negative stored time is treated as unset: the current time is stored and the
            // status is cleared.
            if (cacheAdsTime < 0) {
                AdsPrefs.setCacheAdsTime(System.currentTimeMillis() / 1000)
                cacheAdsStatus.element = false
            }

            // Example: with now at 1000, cacheAdsTime at 400 and a cache time of 900, 600 < 900,
            // so the cache counts as valid. At 1400 the difference is 1000, and the status is left
            // as it was.
            if (cacheDto != null && newFullAdsDto.element != null && !listFullAdsId.isNullOrEmpty() && !listOtherAdsId.isNullOrEmpty()
                && currentTime - cacheAdsTime < cacheDto.getCacheTime()
            ) {
                cacheAdsStatus.element = true
            }
        }
        // The returned Result holds the launched job, or the exception if launching throws.
        return runCatching {
            controller.coroutineScope.launch(block = ListAdsUpdateTask(extraAdsRef, context, null))
        }
    }
}
