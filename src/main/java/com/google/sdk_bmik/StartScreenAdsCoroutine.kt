/*
 * Suspends while the controller shows the full-screen ad for the START screen, tagged "start", and
 * reports the result through adsCallback.
 */
package com.google.sdk_bmik

import listener.AdsShowCallback
import core.CoreController
import android.app.Activity
import com.meltato.android.sdk.model.dto.ScreenAds

/**
 * Shows the full-screen ad for the start screen.
 */
suspend fun startScreenAds(
    adsManager: CoreController,
    activity: Activity,
    adsCallback: AdsShowCallback,
) {
    adsManager.showFullAds(
        activity = activity,
        adId = ScreenAds.START.value,
        screen = "start",
        callback = adsCallback
    )
}
