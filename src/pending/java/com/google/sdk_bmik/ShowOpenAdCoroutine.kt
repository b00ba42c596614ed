/*
 * Waits briefly: 200 ms when hasDelay is set, plus 800 ms more if loadedRef is still false after
 * that. Then it asks the controller to reload app-open ads and shows a reward ad for key and
 * placement. adsListener is wrapped in a RewardShowListener, and nothing is shown if no reward
 * controller is returned.
 */
package com.google.sdk_bmik

import adcore.CoreController
import adlistener.RewardCallback
import adlistener.ScreenAdsLoader
import android.app.Activity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

internal suspend fun showOpenAdCoroutine(
    hasDelay: Boolean,
    loadedRef: Ref.BooleanRef,
    adsListenerRef: ScreenAdsLoader,
    coreController: CoreController,
    activity: Activity,
    key: String,
    placement: String,
    adsListener: RewardCallback,
) {
    if (hasDelay) delay(200)
    if (!loadedRef.element) {
        delay(800)
    }
    coreController.reloadAppOpenAds()
    coreController.getRewardAdsController(activity)?.showRewardAd(
        activity,
        key,
        placement,
        RewardShowListener(adsListener, placement),
    )
}
