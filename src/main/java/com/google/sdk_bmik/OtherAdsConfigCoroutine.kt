/*
 * Applies a JSON config to CoreController. It parses "other_ads_config", replaces each backup ad
 * slot for which the new config has a non-blank ad unit, updates the OtherAdsHolder lists and
 * saves the config. It then starts eight loaders at once in the given scope, two of them on
 * Dispatchers.IO, and stores two raw strings in AdsPrefs while they run. Finally it waits for all
 * eight, and await rethrows any failure from them.
 */
package com.google.sdk_bmik

import core.CoreController
import com.meltato.android.sdk.core.SDKDataHolder
import com.meltato.android.sdk.model.dto.OtherAdsDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.json.JSONObject
import kotlin.jvm.internal.Ref

class OtherAdsConfigCoroutine(private val owner: CoreController, private val json: JSONObject?) {

    suspend fun run(scope: CoroutineScope) {
        runCatching {
            val otherAdsDto = try {
                SDKDataHolder.getObject(
                    json?.getString("other_ads_config"),
                    OtherAdsDto::class.java
                )
            } catch (error: Throwable) {
                // Errors while logging are caught too, so a bad config never stops the rest of
                // this block.
                runCatching {
                    DebugLog.logInfo("rmcf othc 1379 error:" + error.stackTraceToString())
                }
                null
            }
            // If parsing fails, the earlier otherAdsConfig stays and is used by every step below.
            if (otherAdsDto != null) {
                owner.otherAdsConfig = otherAdsDto
            }

            val othc = owner.otherAdsConfig
            DebugLog.logInfo("rmcf othc 1379=${othc != null}")
            // Each backup changes only when the replacement's adUnitId("") is non-blank. For
            // example, an otherBanner with a blank id keeps the current backupBanner.
            owner.backupBanner = if ((othc?.otherBanner?.adUnitId("") ?: "").isBlank()) {
                owner.backupBanner
            } else {
                othc?.otherBanner ?: owner.backupBanner
            }
            owner.backupNative = if ((othc?.otherNative?.adUnitId("") ?: "").isBlank()) {
                owner.backupNative
            } else {
                othc?.otherNative ?: owner.backupNative
            }
            owner.backupNativeBanner = if ((othc?.otherNativeBanner?.adUnitId("") ?: "").isBlank()) {
                owner.backupNativeBanner
            } else {
                othc?.otherNativeBanner ?: owner.backupNativeBanner
            }
            owner.backupFull = if ((othc?.otherFull?.adUnitId("") ?: "").isBlank()) {
                owner.backupFull
            } else {
                othc?.otherFull ?: owner.backupFull
            }
            owner.backupOpen = if ((othc?.otherOpen?.adUnitId("") ?: "").isBlank()) {
                owner.backupOpen
            } else {
                othc?.otherOpen ?: owner.backupOpen
            }
            owner.backupReward = if ((othc?.otherReward?.adUnitId("") ?: "").isBlank()) {
                owner.backupReward
            } else {
                othc?.otherReward ?: owner.backupReward
            }

            // Both lists are set even when the values are null.
            OtherAdsHolder.setFirstList(othc?.otherAd)
            OtherAdsHolder.setSecondList(othc?.otherDfAd)

            if (othc != null) {
                val kb = owner.adsStore
                kb?.saveOtherAds(othc)
            }
        }

        // Started only after the block above ends, so each loader sees the updated backups. Each
        // Ref.ObjectRef passed in starts empty.
        val othOtd = scope.async {
            loadFullAdsConfig(Ref.ObjectRef(), json, owner)
        }
        val othPod = scope.async {
            OpenAdsConfigParser(Ref.ObjectRef(), json, owner)()
        }
        val othMd = scope.async {
            runCoroutineBody(SetFirstAdsTypeCoroutine(owner, null, json))
        }
        val othInterval = scope.async {
            DefaultBannerConfigLoader(owner, json).run()
        }
        val othFloor = scope.async {
            loadFloorConfig(json, owner)
        }
        val interadAdsConfig = scope.async {
            InterFloorConfigCoroutine(owner, json).run()
        }
        val mediationAdsConfig = scope.async(Dispatchers.IO) {
            parseMediationConfig(json, owner)
        }
        val maxMediationAdsConfig = scope.async(Dispatchers.IO) {
            // This loader is given null and does not use the json here.
            runCoroutineBody(MaxMediationConfigLoader2(null))
        }

        runCatching {
            // JSONObject.getString throws for a missing key, and runCatching catches it. Blank
            // values are not saved.
            val maxMediation = json?.getString("max_mediation_config") ?: ""
            if (!maxMediation.isBlank()) {
                AdsPrefs.putString("max_mediation_config", maxMediation)
            }
        }

        runCatching {
            // Unlike the key above, a blank value is still written here, which replaces the stored
            // one.
            val mapCvWidgetConfig = json?.getString("map_cv_widget_config") ?: ""
            AdsPrefs.putString("map_cv_widget_config", mapCvWidgetConfig)
        }

        // Waits in this order. The first failure is rethrown, and the later results are not
        // awaited.
        maxMediationAdsConfig.await()
        othOtd.await()
        othPod.await()
        othMd.await()
        othInterval.await()
        othFloor.await()
        interadAdsConfig.await()
        mediationAdsConfig.await()
    }
}
