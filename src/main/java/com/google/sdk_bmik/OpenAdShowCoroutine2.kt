/*
 * Suspending wrapper that has the CoreController show an open ad on the activity.
 */
package com.google.sdk_bmik

import android.app.Activity
import core.CoreController

class OpenAdShowCoroutine2(
    private val owner: CoreController,
    private val activity: Activity
) {
    suspend fun run() {
        owner.showOpenAd(activity)
    }
}
