/*
 * Shows a rewarded ad after a short wait and reloads app-open ads first. It returns without
 * showing when the manager has no reward controller for the activity.
 */
package com.google.sdk_bmik

import android.app.Activity
import core.CoreController
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import listener.AdsShowCallback

internal suspend fun showRewardAds(
    waitBeforeShow: Boolean,
    loadedFlag: Ref.BooleanRef,
    manager: CoreController,
    activity: Activity,
    adName: String,
    adScreen: String,
    callback: AdsShowCallback
) {
    // Total wait before showing, in milliseconds.
    val showDelay = 1000L
    if (waitBeforeShow) {
        delay(200L)
    }
    // With waitBeforeShow set and loadedFlag false the two waits total showDelay, 1000 ms;
    // otherwise they total 800, 200 or 0 ms.
    if (!loadedFlag.element) {
        delay(showDelay - 200L)
    }
    manager.reloadAppOpenAds()
    val rewardAdsController = manager.getRewardAdsController(activity) ?: return
    rewardAdsController.showRewardedAds(
        activity,
        adName,
        adScreen,
        RewardedShowCallback(
            callback,
            adScreen
        )
    )
}
