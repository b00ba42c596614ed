/*
 * Returns the shared interstitial controller, creating it with the holder's listener on the first
 * call; the null check and creation run under the controller's lock.
 */
package com.google.sdk_bmik

internal class InterAdsManagerProvider(
    private val holder: InterAdsController,
) : () -> InterstitialAdMobController {

    override fun invoke(): InterstitialAdMobController {
        val lock = InterstitialAdMobController.lock
        val listener = holder.listener
        return synchronized(lock) {
            var instance = InterstitialAdMobController.instance
            if (instance == null) {
                instance = InterstitialAdMobController(listener)
                InterstitialAdMobController.instance = instance
            }
            instance
        }
    }
}
