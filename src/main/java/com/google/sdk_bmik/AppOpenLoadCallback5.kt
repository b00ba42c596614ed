/*
 * Forwards an app-open load outcome to a pending AdsCallback held by reference. It marks loading
 * as finished and clears the callback after it fires, so it runs at most once.
 */
package com.google.sdk_bmik

import kotlin.jvm.internal.Ref

class AppOpenLoadCallback5(
    private val loadedFlag: Ref.BooleanRef,
    private val callbackRef: Ref.ObjectRef<AdsCallback?>,
    private val retryFlag: Ref.BooleanRef
) : AdsCallback {
    override fun onReady() {
        loadedFlag.element = true
        (callbackRef.element as AdsCallback?)?.onReady()
        callbackRef.element = null
    }

    override fun onStateChanged(loaded: Boolean) {
        loadedFlag.element = true
        // Here the pending callback is forwarded only when retryFlag is set; otherwise it stays
        // stored.
        if (retryFlag.element) {
            (callbackRef.element as AdsCallback?)?.onReady()
            callbackRef.element = null
        }
        DebugLog.logDebug("AppOpenADMANAGER loadFirstAds fetAdsSequent, onAdsLoadFail")
    }
}
