/*
 * Two pieces of state are shared with the code that creates this callback: the CoreController's
 * last-show time and the Ref holding the show's Runnable. Every event reaches the wrapped callback
 * after that bookkeeping.
 */
package com.google.sdk_bmik

import core.CoreController
import kotlin.jvm.internal.Ref
import listener.AdsShowCallback

/**
 * Show callback of the in-app (resume) open ad (openAdShowCoroutine): relays every show event to
 * the caller's callback, which may be null, and stamps the controller's mLastTimeShowOpenAds when
 * the ad shows, the time AppOpenController keeps the next show away from. The runnable held for
 * the show is dropped once the show has ended.
 */
class OpenAdsShowCallback(
    private val callback: AdsShowCallback?,
    private val controller: CoreController,
    private val runnableRef: Ref.ObjectRef<Runnable>,
    private val screenName: String
) : AdsShowCallback {
    override fun onAdReady(adsType: Int) {
        callback?.onAdReady(adsType)
    }

    override fun onAdsShowed(adsType: Int) {
        // The time is stamped before the caller is told, so code reacting to onAdsShowed already
        // sees the new value.
        controller.mLastTimeShowOpenAds = System.currentTimeMillis()
        DebugLog.logDebug("CoreController_ loadAndShowOpenAds showed, screen=$screenName")
        callback?.onAdsShowed(adsType)
    }

    override fun onAdsShowFail(errorCode: Int) {
        // The Ref is cleared on fail and on dismiss, but not on timeout, so after a timeout the
        // runnable stays held.
        runnableRef.element = null
        callback?.onAdsShowFail(errorCode)
    }

    override fun onAdsShowTimeout() {
        callback?.onAdsShowTimeout()
    }

    override fun onAdsDismiss() {
        runnableRef.element = null
        callback?.onAdsDismiss()
    }
}
