/*
 * Runs with an ad value and format once the first-open ad has shown. It notifies the listener on
 * the UI thread and stops the pending timer. Then, on the controller's scope, it starts time
 * tracking, cache validation and follow-up initialization.
 */
package com.google.sdk_bmik

import android.app.Activity
import android.os.CountDownTimer
import listener.AdsShowCallback
import core.CoreController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class FirstOpenAdShowAction(
    private val activity: Activity?,
    private val timerRef: Ref.ObjectRef<CountDownTimer?>,
    private val startTime: Long,
    private val coreController: CoreController,
    private val adsListener: AdsShowCallback?
) : (Int, String) -> Unit {

    companion object {
        fun notifyAdsShowed(adsListener: AdsShowCallback?, adValue: Int, format: String) {
            adsListener?.onAdsShowed(adValue, format)
        }
    }

    override fun invoke(adValue: Int, format: String) {
        // With a null activity, the listener is not notified at all.
        activity?.runOnUiThread { notifyAdsShowed(adsListener, adValue, format) }

        // Cancelling the timer keeps it from firing after the ad has shown, and clearing the ref
        // leaves it reading null for anyone else holding it.
        timerRef.element?.cancel()
        timerRef.element = null

        DebugLog.logDebug("CoreController_FirstOpenApp time First Ads showed =" + (System.currentTimeMillis() - startTime))

        coreController.scope.launch(Dispatchers.Main) {
            startAppTimeTrackingCoroutine(startTime, activity, adValue, format, coreController)
        }

        // Any failure in cache validation is swallowed, so the launch that follows still runs.
        runCatching {
            coreController.validCacheAds(activity)
        }

        coreController.scope.launch(Dispatchers.Main) { runCoroutineBody(InitActionFirstCoroutine(coreController, activity, null)) }

        coreController.scope.launch { AdLoadContinuation(coreController) }
    }
}
