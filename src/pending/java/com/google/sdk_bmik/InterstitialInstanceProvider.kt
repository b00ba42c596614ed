/*
 * Returns the shared InterstitialAdManager. The first call creates it under
 * InterstitialAdManager.lock with the holder's iListener; later calls return the stored instance
 * and ignore the listener.
 */
package com.google.sdk_bmik

class InterstitialInstanceProvider(val holder: InterAdsController) : () -> InterstitialAdManager {
    override fun invoke(): InterstitialAdManager {
        val lock = InterstitialAdManager.lock
        val listener = holder.iListener
        return synchronized(lock) {
            var instance = InterstitialAdManager.instance
            if (instance == null) {
                val created = InterstitialAdManager(listener)
                InterstitialAdManager.instance = created
                instance = created
            }
            instance
        }
    }
}
