/*
 * Forwards show events to the manager's adsCallback, which is read at each event and may be null.
 * A show failure is also tracked as an Open_Ad preShow event carrying the NOT_VALID_ADS_TO_SHOW
 * code.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.SDKErrorCode
import core.CoreController
import listener.AdsShowCallback
import tracking.AdsTracker

class AdsShowListener(val manager: CoreController) : AdsShowCallback() {
    override fun onAdReady(time: Int) {
        // Nothing to do when the ad becomes ready.
    }

    override fun onAdsDismiss() {
        manager.adsCallback?.onAdsDismiss()
    }

    override fun onAdsShowFail(code: Int) {
        manager.adsCallback?.onAdsShowFail(code)
        AdsTracker.trackEvent(
            null,
            "ikshowad_track",
            "adNetwork" to "preShow",
            "adFormat" to "Open_Ad",
            "code" to SDKErrorCode.NOT_VALID_ADS_TO_SHOW.code.toString(),
            "screen" to "start"
        )
    }

    override fun onAdsShowed(time: Int, format: String) {
        // Runs the base class's single-argument overload before forwarding the event with its
        // format.
        onAdsShowed(time)
        manager.adsCallback?.onAdsShowed(time, format)
    }
}
