/*
 * A one-argument action that, whenever invoked, asks the CoreController to show its first-open ads
 * in the stored activity with the stored callback.
 */
package com.google.sdk_bmik

import android.app.Activity
import core.CoreController
import listener.AdsShowCallback

class ShowNativeAdAction(
    private val adManager: CoreController,
    private val activity: Activity,
    private val callback: AdsShowCallback,
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        val ads = CoreController.adsConfig
        adManager.showFirstOpenAds(activity, callback)
    }
}
