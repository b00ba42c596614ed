/*
 * Forwards open-ad show events to the manager's screenAdsCallback whenever one is set.
 */
package com.google.sdk_bmik

import core.CoreController
import listeners.AdsShowCallbackAdapter
import tracking.AdsTracker

class OpenAdsShowListener(
    private val manager: CoreController,
) : AdsShowCallbackAdapter() {
    override fun onAdReady(state: Int) = Unit

    override fun onAdsDismiss() {
        manager.screenAdsCallback?.onAdsDismiss()
    }

    override fun onAdsShowFail(state: Int) {
        manager.screenAdsCallback?.onAdsShowFail(state)
        // Each show failure is also tracked with the state as the code value.
        AdsTracker.trackEvent(
            null,
            "ikshowad_track",
            Pair("adNetwork", "preShow"),
            Pair("adFormat", "Open_Ad"),
            Pair("code", state.toString()),
            Pair("screen", "start"),
        )
    }

    override fun onAdsShowed(state: Int, format: String) {
        // Calls the single-argument overload first, then forwards both state and format.
        onAdsShowed(state)
        manager.screenAdsCallback?.onAdsShowed(state, format)
    }
}
