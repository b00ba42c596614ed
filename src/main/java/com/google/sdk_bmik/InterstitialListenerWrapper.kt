/*
 * Wraps an interstitial show callback. On dismiss, show failure and successful show, it first
 * calls handleShowResult on the controller and then forwards the event to the optional listener;
 * onAdReady is only forwarded. Dismiss and failure also drop the shared timeout job reference, and
 * a failure additionally sends an ikshowad_track event tagged with the screen.
 */
package com.google.sdk_bmik

import listener.AdsShowCallback
import core.CoreController
import kotlin.jvm.internal.Ref

class InterstitialListenerWrapper(
    private val loader: AdsShowCallback?,
    private val cacheHolder: CoreController,
    private val listener: AdsShowCallback?,
    private val timeoutRef: Ref.ObjectRef<kotlinx.coroutines.Job?>,
    private val screen: String,
) : AdsShowCallback {

    override fun onAdReady(version: Int) {
        this.listener?.onAdReady(version)
    }

    override fun onAdsDismiss() {
        this.cacheHolder.handleShowResult()
        this.timeoutRef.element = null
        this.listener?.onAdsDismiss()
    }

    override fun onAdsShowFail(code: Int) {
        this.cacheHolder.handleShowResult()
        this.timeoutRef.element = null
        this.listener?.onAdsShowFail(code)
        TrackingEventLogger.trackEvent(
            null, "ikshowad_track",
            Pair("adNetwork", "preShow"),
            Pair("adFormat", "Interstitial"),
            Pair("code", code.toString()),
            Pair("screen", this.screen)
        )
    }

    override fun onAdsShowed(version: Int, format: String) {
        this.cacheHolder.handleShowResult()
        this.listener?.onAdsShowed(version, format)
    }
}
