/*
 * Shows the full-screen ad configured for a screen, or reports why it cannot. The screen's details
 * come from adsData, and any exception during that lookup counts as having no ads. Enabled details
 * lead to a PRE_SHOW tracking event and a show request to the interstitial controller. Anything
 * else sends NOT_VALID_ADS_TO_SHOW to the callback and logs a tracking event for the failure.
 */
package com.google.sdk_bmik

import android.app.Activity
import com.meltato.android.sdk.model.dto.ActionAdsName
import com.meltato.android.sdk.model.dto.ActionWithAds
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.SDKErrorCode
import com.meltato.android.sdk.model.dto.ScreenAds
import com.meltato.android.sdk.model.dto.StatusAdsResult
import core.CoreController
import listener.AdsShowCallback

suspend fun CoreController.exitFullAdsCoroutine(
    screen: ScreenAds,
    adsShowCallback: AdsShowCallback?,
    activity: Activity
) {
    val ads = try {
        adsData?.findFullAdsDetailsByScreen(screen.value)
    } catch (e: Exception) {
        null
    }
    // A null adsData, a null lookup result or enableAds set to false all take the failure branch.
    if (ads?.enableAds == true) {
        TrackingEventLogger.trackAction(
            ActionAdsName.FULL,
            StatusAdsResult.PRE_SHOW,
            screen.value,
            ActionWithAds.SHOW_ADS,
            "",
            AdsScriptName.INTERSTITIAL_EXIT_NORMAL.value
        )
        // Exceptions while showing are logged and reported to adsShowCallback as a show failure.
        try {
            // When interAdsController is null, nothing is shown and the callback is not told.
            interAdsController?.showFullAds(activity, screen.value, screen.value, ads, adsShowCallback)
        } catch (e: Exception) {
            DebugLog.error(
                "CoreController_ showExitFullAds, " + e.stackTraceToString()
            )
            adsShowCallback?.onAdsShowFail(SDKErrorCode.SHOWING_FAIL.code)
        }
    } else {
        adsShowCallback?.onAdsShowFail(SDKErrorCode.NOT_VALID_ADS_TO_SHOW.code)
        TrackingEventLogger.trackEvent(
            null,
            "ikshowad_track",
            "adNetwork" to "preShow",
            "adFormat" to "Interstitial",
            "code" to SDKErrorCode.NOT_VALID_ADS_TO_SHOW.code.toString(),
            "screen" to screen.value
        )
    }
}
