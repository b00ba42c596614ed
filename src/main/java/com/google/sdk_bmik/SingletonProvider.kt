package com.google.sdk_bmik

import com.google.sdk_bmik.MaxBannerAds as SdkSingleton

/**
 * Lazily creates the shared SdkSingleton on first call; the check is not synchronized.
 */
internal object SingletonProvider : () -> SdkSingleton {
    override fun invoke(): SdkSingleton {
        var instance = SdkSingleton.instance
        if (instance == null) {
            instance = SdkSingleton()
            SdkSingleton.instance = instance
        }
        return instance
    }
}
