/*
 * Forwards open-ad show events to the manager's adsLoadListener, which is read on each call.
 * Readiness events are ignored.
 */
package com.google.sdk_bmik

import callback.AdsCallbackBase
import com.meltato.android.sdk.model.dto.SDKErrorCode
import core.CoreController
import tracking.AdsTracker

class OpenAdListener(
    private val adManager: CoreController
) : AdsCallbackBase() {
    override fun onAdReady(open: Int) {}

    override fun onAdsDismiss() {
        adManager.adsLoadListener?.onAdsDismiss()
    }

    override fun onAdsShowFail(total: Int) {
        adManager.adsLoadListener?.onAdsShowFail(total)
        // Show failures are also tracked as a pre-show Open_Ad event for the start screen, with
        // the not-valid-ads error code.
        AdsTracker.trackEvent(
            null, "ikshowad_track",
            Pair("adNetwork", "preShow"),
            Pair("adFormat", "Open_Ad"),
            Pair("code", SDKErrorCode.NOT_VALID_ADS_TO_SHOW.code.toString()),
            Pair("screen", "start")
        )
    }

    override fun onAdsShowed(total: Int, format: String) {
        // The base single-argument overload runs before the manager listener is told.
        onAdsShowed(total)
        adManager.adsLoadListener?.onAdsShowed(total, format)
    }
}
