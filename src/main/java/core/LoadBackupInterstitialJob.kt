/*
 * run asks the controller for its interstitial controller and, if there is one, preloads with
 * ScreenAds.IN_APP's value as both arguments; with none it does nothing.
 */
package core

import android.app.Activity
import com.meltato.android.sdk.model.dto.ScreenAds

/**
 * Loads the backup interstitial after the first load of a non-start screen, so a second ad is at
 * hand when the screen's own ad fails to load.
 */
class LoadBackupInterstitialJob(
    private val controller: CoreController,
    private val activity: Activity
) {
    suspend fun run() {
        controller.getInterAdsController()?.preloadFullAds(activity, ScreenAds.IN_APP.value, ScreenAds.IN_APP.value)
    }
}
