/*
 * Reloads rewarded ads for "home" after dismissal, show failure or load failure, provided
 * controller.mEnableReloadRewardedAds is set.
 */
package com.google.sdk_bmik

import android.app.Activity
import core.CoreController
import kotlin.jvm.internal.Ref

class RewardedAdListener(
    private val retryCounter: Ref.IntRef,
    private val controller: CoreController,
    private val activity: Activity,
) : RewardedAdsListener {
    override fun onEventStart(param: String, typeAds: String, trackingScreen: String) {
        DebugLog.log("CoreController_ RewardAdLoaded")
        retryCounter.element = 0
    }

    override fun onEventSuccess(param: String, typeAds: String, trackingScreen: String) {
        retryCounter.element = 0
    }

    override fun onAdDismissed(param: String, typeAds: String, trackingScreen: String) {
        DebugLog.log("CoreController_ onAdDismiss")
        if (controller.mEnableReloadRewardedAds) {
            controller.loadRewardedAds(activity, "home")
        }
    }

    override fun onEventFail(param: String, typeAds: String, trackingScreen: String) {
        DebugLog.log("CoreController_ RewardAdFailed")
        // A retry happens only while the counter is above 1, and it is decremented first. Starting
        // from 3, two retries happen (3→2, 2→1), then retries stop because 1 is not above 1.
        if (controller.mEnableReloadRewardedAds && retryCounter.element > 1) {
            val newVal = retryCounter.element - 1
            retryCounter.element = newVal
            controller.loadRewardedAds(activity, "home")
            DebugLog.log(
                "CoreController_ RewardedAdsControl: start reload: " +
                retryCounter.element
            )
        }
    }

    override fun onAdShowFailed(param: String, typeAds: String, trackingScreen: String) {
        DebugLog.log("CoreController_ onAdShowFailed")
        if (controller.mEnableReloadRewardedAds) {
            controller.loadRewardedAds(activity, "home")
        }
    }
}
