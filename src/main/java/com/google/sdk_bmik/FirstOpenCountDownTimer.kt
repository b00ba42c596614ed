/*
 * Drives the first-open splash countdown. Each tick decides whether to show the first ad now, give
 * up, or keep waiting, and onFinish hands off when time runs out. The timer and two flags live in
 * shared Ref holders, so the owner sees the outcome. Every tick path that acts cancels the timer,
 * nulls timerRef and returns. Tick checks run in this order: disable flag, ready ad, loading
 * finished in the last three seconds, then premium user.
 */
package com.google.sdk_bmik

import android.app.Activity
import android.os.CountDownTimer
import com.meltato.android.sdk.model.dto.SDKErrorCode
import com.meltato.android.sdk.utils.IkmSdkUtils
import core.CoreController
import kotlin.jvm.internal.Ref

/**
 * startTimeRef.element is the total countdown length and millis is the tick interval, as passed to
 * CountDownTimer.
 */
class FirstOpenCountDownTimer(
    val startTimeRef: Ref.LongRef,
    millis: Long,
    val timerRef: Ref.ObjectRef<CountDownTimer?>,
    val controller: CoreController,
    val preloadFlag: Ref.BooleanRef,
    val showFlag: Ref.BooleanRef,
    val activity: Activity
) : CountDownTimer(startTimeRef.element, millis) {
    /**
     * Runs only if no tick cancelled the timer. Both branches call checkShowFirstAds and differ
     * only in the log line.
     */
    override fun onFinish() {
        DebugLog.log("CoreController_FirstOpenApp show First Ads onFinish")
        if (controller.checkAvailableFirstAds(checkLoadedOnly = true) && !showFlag.element) {
            controller.checkShowFirstAds(activity, AdsShowCallback(controller))
        } else {
            DebugLog.log("CoreController_ onAdsShowFail 2026")
            controller.checkShowFirstAds(activity, AdsShowCallback(controller))
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        // Creates the shared AdsPreferences instance on first use, before the flag is read.
        if (AdsPreferences.instance == null) {
            AdsPreferences.instance = AdsPreferences()
        }
        if (AdsPreferences.getBoolean("ADS_KEY_DISABLE_SHOW_FIRST_ADS", false)) {
            timerRef.element?.cancel()
            timerRef.element = null
            // Reports DISABLE_SHOW to the screen callback, then drops the callback so it is not
            // notified again.
            controller.screenAdsCallback?.onAdsShowFail(SDKErrorCode.DISABLE_SHOW.code)
            TrackingEventLogger.trackEvent(
                null, "ikshowad_track",
                Pair("adNetwork", "preShow"),
                Pair("adFormat", "Open_Ad"),
                Pair("code", SDKErrorCode.DISABLE_SHOW.code.toString()),
                Pair("screen", "start")
            )
            controller.screenAdsCallback = null
            DebugLog.log("CoreController_FirstOpenApp onSplashAdsListener = null 1889")
            return
        }

        // Elapsed time is total minus remaining. With a 10000 ms total and 7500 ms left, 2500 ms
        // have passed, so a loaded ad may show.
        val firstAdsReady = controller.checkAvailableFirstAds(true, true, preloadFlag.element) && startTimeRef.element - millisUntilFinished > 2000
        // && binds tighter than ||, so the second check needs NotificationHelper.handleActive only
        // when firstAdsReady is false. showFlag marks the ad as shown.
        if (firstAdsReady || controller.checkAvailableFirstAds(false, true, preloadFlag.element) && NotificationHelper.handleActive) {
            showFlag.element = true
            timerRef.element?.cancel()
            timerRef.element = null
            controller.checkShowFirstAds(activity, AdsShowCallback(controller))
            return
        }

        // Near the end of the countdown, decide once the open ads are no longer loading
        var shouldCheckLoad = controller.openAdsLoadFailed
        // Stays false if openAdsController is null. Otherwise it becomes true once none of the
        // adMobAds, maxAds and adManagerAds loaders reports loading.
        if (!shouldCheckLoad) {
            controller.openAdsController?.let { ctrl ->
                val anyLoading = ctrl.adMobAds?.isLoading() == true || ctrl.maxAds?.isLoading() == true || ctrl.adManagerAds?.isLoading() == true
                shouldCheckLoad = !anyLoading
            }
        }
        // Acts only in the last three seconds. It shows a loaded ad, and otherwise still calls
        // checkShowFirstAds without setting showFlag.
        if (shouldCheckLoad && millisUntilFinished < 3000) {
            val ready = controller.checkAvailableFirstAds(checkLoadedOnly = true)
            if (!ready) {
                timerRef.element?.cancel()
                timerRef.element = null
                controller.checkShowFirstAds(activity, AdsShowCallback(controller))
                DebugLog.log("CoreController_FirstOpenApp load fail = null 1989")
                return
            } else {
                // Stops the timer so later ticks and onFinish do not reach this call again.
                showFlag.element = true
                timerRef.element?.cancel()
                timerRef.element = null
                controller.checkShowFirstAds(activity, AdsShowCallback(controller))
                return
            }
        }

        // Reached only when no earlier check acted on this tick. If canShowAds is false,
        // USER_PREMIUM is reported and logged, and the callback is dropped.
        val premium = !IkmSdkUtils.canShowAds()
        if (premium) {
            timerRef.element?.cancel()
            timerRef.element = null
            controller.screenAdsCallback?.onAdsShowFail(SDKErrorCode.USER_PREMIUM.code)
            TrackingEventLogger.trackEvent(
                null, "ikshowad_track",
                Pair("adNetwork", "preShow"),
                Pair("adFormat", "Open_Ad"),
                Pair("code", SDKErrorCode.USER_PREMIUM.code.toString()),
                Pair("screen", "start")
            )
            controller.screenAdsCallback = null
            DebugLog.log("CoreController_FirstOpenApp onSplashAdsListener = null 1924")
            return
        }
    }
}
