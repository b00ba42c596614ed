/*
 * Returns the shared AdmobBannerAds, creating it once while holding AdmobBannerAds.lock.
 */
package com.google.sdk_bmik

internal val QAdsManagerProvider: () -> AdmobBannerAds = {
    synchronized(AdmobBannerAds.lock) {
        AdmobBannerAds.instance ?: AdmobBannerAds().also { AdmobBannerAds.instance = it }
    }
}
