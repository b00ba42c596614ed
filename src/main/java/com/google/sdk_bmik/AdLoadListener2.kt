/*
 * Both events carry the ad's name; only onAdLoaded gets the ad object, which may be null.
 */
package com.google.sdk_bmik

/**
 * Listener kept on a loaded-ad holder (BaseLoadedAdsDto): told when the ad named adName has loaded,
 * with the ad object, and when it is clicked.
 */
interface AdLoadListener2 {
    fun onAdLoaded(adName: String, ad: Any?)

    fun onAdClicked(adName: String)
}
