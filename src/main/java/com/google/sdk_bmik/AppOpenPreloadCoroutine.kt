/*
 * A suspending callable that, when invoked from a coroutine, asks the CoreController to preload
 * ads for the activity it holds.
 */
package com.google.sdk_bmik

import android.app.Activity
import core.CoreController

class AppOpenPreloadCoroutine(
        private val coreController: CoreController,
        private val activity: Activity
) {

    suspend operator fun invoke() {
        coreController.preloadAds(activity)
    }
}
