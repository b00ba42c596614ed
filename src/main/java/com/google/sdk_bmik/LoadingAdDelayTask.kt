/*
 * Waits two half-second steps, clears activityWindowFocus if the activity is cancelled at either
 * check, and calls showAd only when focus remains set afterwards.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.activity.IkmLoadingAdActivity
import kotlinx.coroutines.delay

class LoadingAdDelayTask(
    private val activity: IkmLoadingAdActivity
) {
    suspend operator fun invoke() {
        delay(500)
        if (activity.isCancelled) {
            activity.activityWindowFocus = false
        }
        delay(500)
        if (activity.isCancelled) {
            activity.activityWindowFocus = false
        }
        if (activity.activityWindowFocus) {
            activity.showAd()
        }
    }
}
