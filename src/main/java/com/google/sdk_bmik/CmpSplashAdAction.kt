/*
 * Keeps no state and no guard: each invoke calls loadSplashAd again with the same activity and
 * callback, which the action holds strongly for as long as it is referenced.
 */
package com.google.sdk_bmik

import android.app.Activity
import core.CoreController
import listener.AdsShowCallback

/**
 * The splash's CMP-timeout action: once the consent check ends (form confirmed or failed, update
 * failure, or the 7 s timeout) the splash ad is loaded and shown through the controller, with the
 * splash's show callback.
 */
class CmpSplashAdAction(
    private val controller: CoreController,
    private val activity: Activity,
    private val callback: AdsShowCallback?
) : () -> Unit {
    override fun invoke() {
        controller.loadSplashAd(activity, callback)
    }
}
