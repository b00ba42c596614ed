/*
 * Relays open-ad show events to the owner's screenAdsCallback when one is set, and ignores
 * onAdReady. A show failure is also tracked as ikshowad_track with the error code, and onAdsShowed
 * runs the one-argument overload before forwarding.
 */
package com.google.sdk_bmik

import adcallback.AdsCallbackBase
import sdkcore.SdkCoreController
import tracking.AdsTracker

class OpenAdShowCallback(private val owner: SdkCoreController) : AdsCallbackBase() {
    override fun onAdReady(success: Int) {}

    override fun onAdsDismiss() {
        owner.screenAdsCallback?.onAdsDismiss()
    }

    override fun onAdsShowFail(error: Int) {
        owner.screenAdsCallback?.onAdsShowFail(error)
        AdsTracker.trackEvent(null, "ikshowad_track",
            Pair("adNetwork", "preShow"),
            Pair("adFormat", "Open_Ad"),
            Pair("code", error.toString()),
            Pair("screen", "start")
        )
    }

    override fun onAdsShowed(placement: Int, format: String) {
        onAdsShowed(placement)
        owner.screenAdsCallback?.onAdsShowed(placement, format)
    }
}
