/*
 * A pure pass-through AdsShowCallback. Each of its six events goes unchanged to the wrapped
 * callback, and with a null callback every event is dropped. It keeps no state and adds no logic.
 */
package com.google.sdk_bmik

import listener.AdsShowCallback

/**
 * Show callback of the start-screen open ad (showOpenAdsCoroutine): relays every show event to the
 * caller's callback, which may be null.
 */
class OpenAdsLoadAction(private val callback: AdsShowCallback?) : AdsShowCallback {
    override fun onAdReady(adsType: Int) {
        callback?.onAdReady(adsType)
    }

    override fun onAdsShowed(adsType: Int) {
        callback?.onAdsShowed(adsType)
    }

    /**
     * The two onAdsShowed overloads are relayed separately, so the wrapped callback sees exactly
     * the overload the caller fired.
     */
    override fun onAdsShowed(adsType: Int, format: String) {
        callback?.onAdsShowed(adsType, format)
    }

    override fun onAdsShowFail(errorCode: Int) {
        callback?.onAdsShowFail(errorCode)
    }

    override fun onAdsShowTimeout() {
        callback?.onAdsShowTimeout()
    }

    override fun onAdsDismiss() {
        callback?.onAdsDismiss()
    }
}
