/*
 * Bridges load results from a native ads controller to an optional view listener and keeps the
 * wrapped ad in a shared reference.
 */
package com.google.sdk_bmik

import listeners.AdViewListener
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.SDKErrorCode
import com.meltato.android.sdk.widgets.IkmNativeAdView
import kotlin.jvm.internal.Ref
import callbacks.AdsLoadedCallback

internal class MaxNativeAdCallback(
    private val adViewRef: Ref.ObjectRef<IkmNativeAdView?>,
    private val controller: NativeAdsController,
    private val callback: AdViewListener?
) : AdsLoadedCallback() {

    override fun onAdsLoadFail() {
        callback?.onAdFailedToLoad()
    }

    /**
     * On success it takes the first loaded ad, wraps it as an AD_MAX native view and writes it to
     * adViewRef, even when that is null. A null ad is reported as onAdFailedToLoad, so a success
     * signal can still reach the listener as a failure.
     */
    override fun onAdsLoaded() {
        val nativeAdView = controller.getMaxAds().getFirstLoadedAd()
        adViewRef.element = nativeAdView?.let { IkmNativeAdView(it, AdsName.AD_MAX) }
        val adView = adViewRef.element
        if (adView != null) {
            callback?.onNativeAdLoaded(adView)
        } else {
            callback?.onAdFailedToLoad()
        }
    }

}
