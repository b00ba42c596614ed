/*
 * A suspending step that waits while a loading screen is shown, then shows a full-screen ad. The
 * wait depends on two shared flags: 200 ms when showLoadingFlag is set, plus a further 800 ms
 * while adsReadyFlag is false. After the wait it reloads app-open ads and asks the interstitial
 * controller, if there is one, to show the ad.
 */
package com.google.sdk_bmik

import android.app.Activity
import core.CoreController
import com.meltato.android.sdk.model.dto.FullAdsDetails
import listener.AdsShowCallback
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

class FullAdsLoadingCoroutine(
        private val showLoadingFlag: Ref.BooleanRef,
        private val adsReadyFlag: Ref.BooleanRef,
        private val callback: AdsShowCallback?,
        private val adsManager: CoreController,
        private val activity: Activity,
        private val screenName: String,
        private val trackingScreen: String,
        private val adsDetails: FullAdsDetails,
        private val onDone: InterstitialListenerWrapper?
) {

    suspend operator fun invoke() {
        DebugLog.logDebug("CoreController_ showFullAds showLoading delay:1000")
        if (showLoadingFlag.element) {
            delay(200)
        }
        val waitTime = 1000L
        // Waits out the rest of the loading time unless the ads are already ready.
        if (adsReadyFlag.element.not()) {
            // For example, with both flags false the wait is 800 ms; with loading shown and the
            // ads not ready it is 200 + 800 = 1000 ms.
            delay(waitTime - 200)
        }
        DebugLog.logDebug("CoreController_ showFullAds showLoading stop")
        // App-open ads are reloaded before the full ad is shown. A null interAdsController skips
        // the show, so onDone is not passed on.
        adsManager.reloadAppOpenAds()
        adsManager.interAdsController?.showFullAds(
            activity = activity,
            screen = screenName,
            trackingScreen = trackingScreen,
            itemAds = adsDetails,
            showAdsListener = onDone
        )
    }
}
