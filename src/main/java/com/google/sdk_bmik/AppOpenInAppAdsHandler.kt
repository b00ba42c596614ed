/*
 * Takes the in-app open-ad details passed as the callback argument and starts an AdMob app-open
 * load on loader according to inAppAdsMode. NORMAL, and any unrecognised or null mode, load a
 * single AdMob unit id through loadAdWithId. PARALLEL and SEQUENTIALLY hand the bid list to
 * loadBidAdsFromInapp and differ only in their script name. When fromCache is true, null is passed
 * instead of loader.getCallback(), so the load runs without that callback.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.OpenAdsDetails
import com.meltato.android.sdk.model.dto.OpenAdsType

class AppOpenInAppAdsHandler(private val loader: AppOpenAdManager, private val bidEnabled: Boolean, val placement: String, private val fromCache: Boolean) : (OpenAdsDetails?) -> Unit {
    override fun invoke(details: OpenAdsDetails?) {
        // Null details or a missing bid list become an empty list, so the bid loaders get zero
        // entries instead of null.
        val adsBidValue = details?.adsBid ?: emptyList()
        val unitId = details?.adsID?.adUnitId(AdsName.AD_MOB.value)

        DebugLog.log("AppOpenAdmob loadInAppAds mode=${details?.inAppAdsMode},size=${adsBidValue.size}")

        when {
            details?.inAppAdsMode == OpenAdsType.NORMAL.value -> {
                // A null or blank unit id ends the call here after logging; the bid branches never
                // read unitId.
                if (unitId == null || unitId.isBlank()) {
                    DebugLog.log("AppOpenAdmob loadInAppAds empty unit")
                    return
                }
                loader.loadAdWithId(
                    unitId,
                    placement,
                    if (!fromCache) loader.getCallback() else null,
                    AdsScriptName.OPEN_ADMOB_INAPP_NORMAL,
                    "from_inapp"
                ) {
                }
            }

            details?.inAppAdsMode == OpenAdsType.PARALLEL.value -> {
                loader.loadBidAdsFromInapp(
                    placement,
                    bidEnabled,
                    adsBidValue,
                    if (!fromCache) loader.getCallback() else null,
                    AdsScriptName.OPEN_ADMOB_INAPP_BID1
                ) {
                }
            }

            details?.inAppAdsMode == OpenAdsType.SEQUENTIALLY.value -> {

                loader.loadBidAdsFromInapp(
                    placement,
                    bidEnabled,
                    adsBidValue,
                    if (!fromCache) loader.getCallback() else null,
                    AdsScriptName.OPEN_ADMOB_INAPP_BID2
                ) {
                }
            }

            else -> {
                // Null details also reach this branch, and because unitId is then null, the method
                // logs and returns without loading.
                if (unitId == null || unitId.isBlank()) {
                    DebugLog.log("AppOpenAdmob loadInAppAds empty unit")
                    return
                }
                loader.loadAdWithId(
                    unitId,
                    placement,
                    if (!fromCache) loader.getCallback() else null,
                    AdsScriptName.OPEN_ADMOB_INAPP_NORMAL,
                    "from_inapp"
                ) {
                    //do nothing
                }
            }
        }
    }

}
