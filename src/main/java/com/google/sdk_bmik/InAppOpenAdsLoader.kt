/*
 * Starts an in-app open ad load chosen by the mode in the passed details. Normal mode, and any
 * unknown or missing mode, loads one Ad Manager unit and stops with a log if that unit id is null
 * or blank. Parallel and sequential modes both call loadAdsSequentInapp with the bid list and
 * differ only in script name. When showFlag is set no load callback is passed; otherwise the
 * loader's own callback is used. All completion lambdas are empty.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.OpenAdsDetails
import com.meltato.android.sdk.model.dto.OpenAdsType

internal class InAppOpenAdsLoader(
    private val loader: AppOpenAdsManager,
    private val bidEnabled: Boolean,
    private val adPlacement: String,
    private val showFlag: Boolean,
) : (Any?) -> Unit {

    override fun invoke(details: Any?) {
        // The cast throws ClassCastException for anything other than OpenAdsDetails or null.
        val openAdsDetails = details as OpenAdsDetails?
        val bids = openAdsDetails?.adsBid ?: emptyList()
        val unitId = openAdsDetails?.adsID?.adUnitId(AdsName.AD_MANAGER.value)
        DebugLog.log(
            "AppOpenADMANAGER loadInAppAds mode=" +
                "${openAdsDetails?.inAppAdsMode},size=${bids.size}"
        )
        when {
            openAdsDetails?.inAppAdsMode == OpenAdsType.NORMAL.value -> {
                if (unitId.isNullOrBlank()) {
                    DebugLog.log("AppOpenADMANAGER loadInAppAds empty unit")
                    return
                }
                loader.loadSingleAd(
                    unitId,
                    adPlacement,
                    if (showFlag) null else loader.getAdsLoadCallback(),
                    AdsScriptName.OPEN_ADMANAGER_INAPP_NORMAL,
                    "from_inapp",
                ) {
                }
            }

            openAdsDetails?.inAppAdsMode == OpenAdsType.PARALLEL.value -> {
                loader.loadAdsSequentInapp(
                    adPlacement,
                    bidEnabled,
                    bids,
                    if (showFlag) null else loader.getAdsLoadCallback(),
                    AdsScriptName.OPEN_ADMANAGER_INAPP_BID1,
                ) {
                }
            }

            openAdsDetails?.inAppAdsMode == OpenAdsType.SEQUENTIALLY.value -> {
                loader.loadAdsSequentInapp(
                    adPlacement,
                    bidEnabled,
                    bids,
                    if (showFlag) null else loader.getAdsLoadCallback(),
                    AdsScriptName.OPEN_ADMANAGER_INAPP_BID2,
                ) {
                }
            }

            else -> {
                // Also reached when details is null, because every mode comparison above is then
                // false.
                if (unitId.isNullOrBlank()) {
                    DebugLog.log("AppOpenADMANAGER loadInAppAds empty unit")
                    return
                }
                loader.loadSingleAd(
                    unitId,
                    adPlacement,
                    if (showFlag) null else loader.getAdsLoadCallback(),
                    AdsScriptName.OPEN_ADMANAGER_INAPP_NORMAL,
                    "from_inapp",
                ) {
                }
            }
        }
    }
}
