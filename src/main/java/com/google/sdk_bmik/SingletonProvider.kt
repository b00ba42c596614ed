package com.google.sdk_bmik


/**
 * Lazily creates the shared MaxBannerAds on first call; the check is not synchronized.
 */
internal object SingletonProvider : () -> MaxBannerAds {
    override fun invoke(): MaxBannerAds {
        var instance = MaxBannerAds.instance
        if (instance == null) {
            instance = MaxBannerAds()
            MaxBannerAds.instance = instance
        }
        return instance
    }
}
