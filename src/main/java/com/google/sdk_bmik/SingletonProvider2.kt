/*
 * Returns the shared BannerGamAds, creating it under BannerGamAds.lock on the first call so that
 * concurrent callers get one instance.
 */
package com.google.sdk_bmik

object SingletonProvider2 : () -> BannerGamAds {
    override fun invoke(): BannerGamAds {
        synchronized(BannerGamAds.lock) {
            var instance = BannerGamAds.instance
            if (instance == null) {
                instance = BannerGamAds()
                BannerGamAds.instance = instance
            }
            return instance
        }
    }
}
