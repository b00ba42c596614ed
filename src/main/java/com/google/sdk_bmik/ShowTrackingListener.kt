/*
 * Wraps an Open_Ad show callback. Dismiss and show failure drop the shared timeout job reference
 * before forwarding, and a successful show is forwarded unchanged. A failure also sends an
 * ikshowad_track event tagged with the screen.
 */
package com.google.sdk_bmik

import listener.AdsShowCallback
import core.CoreController
import kotlin.jvm.internal.Ref

class ShowTrackingListener(
    private val delegate: AdsShowCallback,
    private val loader: CoreController,
    private val timeoutRef: Ref.ObjectRef<kotlinx.coroutines.Job?>,
    private val screen: String,
) : AdsShowCallback {

    override fun onAdsDismiss() {
        this.timeoutRef.element = null
        this.delegate.onAdsDismiss()
    }

    override fun onAdsShowFail(code: Int) {
        this.timeoutRef.element = null
        this.delegate.onAdsShowFail(code)
        TrackingEventLogger.trackEvent(
            null, "ikshowad_track",
            Pair("adNetwork", "preShow"),
            Pair("adFormat", "Open_Ad"),
            Pair("code", code.toString()),
            Pair("screen", this.screen)
        )
    }

    /**
     * Timeout events are ignored and not forwarded to the delegate.
     */
    override fun onAdsShowTimeout() {}

    override fun onAdsShowed(version: Int) {
        this.delegate.onAdsShowed(version)
    }
}
