/*
 * Reports show-lifecycle events for the first-open ad back to its caller through Ref.ObjectRef
 * boxes it shares with that caller: the wait timer, the dismiss timer and the show and fail
 * callbacks. Each event clears the boxes it settles, so through these handlers each callback fires
 * at most once. Readiness ends the wait timer early. A dismiss forwards to dismissListener and may
 * start an update check. A failure goes to the fail callback and to tracking.
 */
package com.google.sdk_bmik

import core.CoreController
import listener.AdsShowCallback
import android.app.Activity
import android.os.CountDownTimer
import com.meltato.android.sdk.model.dto.SdkRemoteConfigDto
import kotlin.jvm.internal.Ref

internal class FirstOpenAdListener(
    val activity: Activity?,
    val timerWaitAdsRef: Ref.ObjectRef<CountDownTimer?>,
    val showCallbackRef: Ref.ObjectRef<((Int, String) -> Unit)?>,
    val showFailCallbackRef: Ref.ObjectRef<((Int) -> Unit)?>,
    val coreController: CoreController,
    val dismissTimerRef: Ref.ObjectRef<CountDownTimer?>,
    val dismissListener: AdsShowCallback?,
) : AdsShowCallback {

    override fun onAdReady(i: Int) {
        DebugLog.log("CoreController_FirstOpenApp onAdReady")
        activity?.runOnUiThread {
            // The timer work runs on the UI thread; if activity is null nothing is posted and the
            // wait timer keeps running.
            finishTimer(timerWaitAdsRef)
        }
    }

    override fun onAdsDismiss() {
        AdsInitializer.setEnabled(false)
        coreController.apply {
            screenAdsCallback = null
            dismissTimerRef.element = null
            showCallbackRef.element = null
            showFailCallbackRef.element = null
            // The explicit qualifier makes sure the listener's own activity is used inside the
            // apply block.
            this@FirstOpenAdListener.activity?.runOnUiThread {
                dismissAndCancelTimer(
                    dismissListener,
                    timerWaitAdsRef
                )
            }
            DebugLog.log("CoreController_FirstOpenApp onAdsDismiss")
            // Failures while reading remote config or checking for updates are swallowed and never
            // escape the dismiss callback; a missing config counts as false.
            runCatching {
                val value =
                    remoteConfig?.getBoolean("enable_auto_check_update")
                        ?: false
                isAutoCheckUpdateEnabled = value
                if (isAutoCheckUpdateEnabled) {
                    checkNewVersionAppUpdate(updateCallback = UpdateCheckCallback)
                }
                DebugLog.log("CoreController_ checkNewVersionAppUpdate1 ${isAutoCheckUpdateEnabled}")
            }
        }
    }

    override fun onAdsShowFail(i: Int) {
        AdsInitializer.setEnabled(false)
        showCallbackRef.element = null
        dismissTimerRef.element = null
        DebugLog.log("CoreController_FirstOpenApp onSplashAdsListener = null 1924")
        // The fail callback runs once and is then cleared; the show callback was cleared above, so
        // it cannot fire after a failure.
        showFailCallbackRef.element?.invoke(i)
        showFailCallbackRef.element = null
        DebugLog.log("CoreController_FirstOpenApp onAdsShowFail code=${i}")
        TrackingEventLogger.trackEvent(
            null,
            "ikshowad_track",
            "adNetwork" to "preShow",
            "adFormat" to "Open_Ad",
            "code" to i.toString(),
            "screen" to "start",
        )
    }

    override fun onAdsShowed(i: Int, format: String) {
        showCallbackRef.element?.invoke(i, format)
        showCallbackRef.element = null
        showFailCallbackRef.element = null
        DebugLog.log("CoreController_FirstOpenApp onAdsShowed")
    }

    internal companion object {
        internal fun dismissAndCancelTimer(
            listener: AdsShowCallback?,
            timerWaitAds: Ref.ObjectRef<CountDownTimer?>
        ) {
            listener?.onAdsDismiss()
            timerWaitAds.element?.cancel()
            timerWaitAds.element = null
        }

        internal fun finishTimer(timerWaitAds: Ref.ObjectRef<CountDownTimer?>) {
            // onFinish runs first so the caller's wait logic completes now. cancel then stops the
            // scheduled finish from firing a second time, and nulling the box makes repeat calls
            // no-ops.
            timerWaitAds.element?.onFinish()
            timerWaitAds.element?.cancel()
            timerWaitAds.element = null
        }
    }
}
