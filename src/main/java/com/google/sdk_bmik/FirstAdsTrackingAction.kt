/*
 * Error handler that receives the failed show's error code. The countdown in timerRef is shared
 * with the code that started the first-open wait, so cancelling and clearing it here keeps it from
 * firing after the failure. Controller state is reset before the listener call is posted, and with
 * a null activity the listener is never told.
 */
package com.google.sdk_bmik

import android.app.Activity
import android.os.CountDownTimer
import core.CoreController
import kotlin.jvm.internal.Ref
import listener.AdsShowCallback

/**
 * Runs when the first-open ad fails to show: stops the shared wait timer, clears the first-open
 * state and reports the error code to the splash callback on the UI thread.
 */
class FirstAdsTrackingAction(
    private val activity: Activity?,
    private val timerRef: Ref.ObjectRef<CountDownTimer?>,
    private val startTime: Long,
    private val coreController: CoreController,
    private val adsListener: AdsShowCallback?
) : (Int) -> Unit {
    override fun invoke(errorCode: Int) {
        timerRef.element?.cancel()
        timerRef.element = null
        DebugLog.logDebug("CoreController_FirstOpenApp time First Ads fail =" + (System.currentTimeMillis() - startTime))
        coreController.resetAdsState()
        coreController.screenAdsCallback = null
        activity?.runOnUiThread { adsListener?.onAdsShowFail(errorCode) }
    }
}
