/*
 * Relays ad show events to the controller's screen callback, when one is set, and logs show
 * failures.
 */
package com.google.sdk_bmik

import listener.AdsShowCallback as AdsShowCallbackBase
import core.CoreController

internal class AdsShowCallback(
    private val adsManager: CoreController
) : AdsShowCallbackBase {
    override fun onAdsShowed(adsType: Int, format: String) {
        // Calls the one-argument onAdsShowed overload first, then forwards both type and format.
        onAdsShowed(adsType)
        adsManager.screenAdsCallback?.onAdsShowed(adsType, format)
    }
    override fun onAdsShowFail(errorCode: Int) {
        adsManager.screenAdsCallback?.onAdsShowFail(errorCode)
        // Every show failure is also logged as an ikshowad_track event, tagged as a preShow
        // Open_Ad failure on the start screen and carrying the error code.
        TrackingEventLogger.trackEvent(
            null, "ikshowad_track",
            Pair("adNetwork", "preShow"),
            Pair("adFormat", "Open_Ad"),
            Pair("code", errorCode.toString()),
            Pair("screen", "start")
        )
    }
    override fun onAdReady(adsType: Int) {}
    override fun onAdsDismiss() {
        adsManager.screenAdsCallback?.onAdsDismiss()
    }
}
