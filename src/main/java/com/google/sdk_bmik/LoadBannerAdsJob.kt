/*
 * Fetches adId's banner config into a preload callback built with the native loader and only the
 * application context; with no native controller nothing is requested and callback is never
 * called.
 */
package com.google.sdk_bmik

import android.app.Activity
import core.CoreController
import listener.AdsShowCallback

/** loadBannerAdsAsync: preloads the native ads of the screen adId on the main thread. */
class LoadBannerAdsJob(
    private val controller: CoreController,
    private val activity: Activity,
    private val adId: String?,
    private val callback: AdsShowCallback?
) {
    fun run() {
        val loader = controller.getNativeAdsController() ?: return
        controller.getBannerAdsDto(
            adId,
            PreloadBannerAdsDtoCallback(loader, activity.applicationContext, adId, adId, callback)
        )
    }
}
