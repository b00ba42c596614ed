/*
 * Show callback for an app-open ad that passes dismiss, show-failure and shown events to the
 * CoreController's showAdsListener when one is set. A show failure is also tracked as an
 * ikshowad_track event with the error code and a fixed start screen.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.controller.CoreController
import com.google.sdk_bmik.listener.AdsCallbackBase
import com.google.sdk_bmik.tracking.AdsTracker

class OpenAdShowListener(private val adManager: CoreController) : AdsCallbackBase() {
    override fun onAdReady(triggerAction: Int) {}

    override fun onAdsDismiss() {
        adManager.showAdsListener?.onAdsDismiss()
    }

    override fun onAdsShowFail(codeError: Int) {
        adManager.showAdsListener?.onAdsShowFail(codeError)
        AdsTracker.trackEvent(
            null,
            "ikshowad_track",
            Pair("adNetwork", "preShow"),
            Pair("adFormat", "Open_Ad"),
            Pair("code", codeError.toString()),
            Pair("screen", "start")
        )
    }

    override fun onAdsShowed(triggerAction: Int, format: String) {
        // Runs the one-argument onAdsShowed overload first, then passes both values to the
        // listener.
        onAdsShowed(triggerAction)
        adManager.showAdsListener?.onAdsShowed(triggerAction, format)
    }
}
