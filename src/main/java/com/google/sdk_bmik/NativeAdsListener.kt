/*
 * Turns the manager's load result into a native ad view for the listener. On success it asks for
 * the best loaded ad and wraps it as an AD_MANAGER IkmNativeAdView, storing the view in the shared
 * holder. A missing ad, or a failed load, is reported to the listener as a load failure.
 */
package com.google.sdk_bmik

import callbacks.AdsLoadedCallback
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.SDKErrorCode
import com.meltato.android.sdk.widgets.IkmNativeAdView
import kotlin.jvm.internal.Ref
import listeners.AdViewListener

class NativeAdsListener(
    private val adViewHolder: Ref.ObjectRef<IkmNativeAdView?>,
    private val adsManager: NativeAdsController,
    private val listener: AdViewListener?
) : AdsLoadedCallback() {
    override fun onAdsLoaded() {
        // pickBestLoadedAd may return null. In that case the holder is set to null rather than
        // left with an older view.
        val bestAd = adsManager.getManagerAds().pickBestLoadedAd()
        adViewHolder.element = bestAd?.let {
            IkmNativeAdView(
                it,
                AdsName.AD_MANAGER
            )
        }
        val view = adViewHolder.element
        if (view != null) {
            listener?.onNativeAdLoaded(view)
        } else {
            // Finding no usable ad after a successful load is treated the same as a load failure.
            listener?.let {
                SDKErrorCode.NOT_VALID_ADS_TO_SHOW.code
                it.onAdFailedToLoad()
            }
        }
    }

    override fun onAdsLoadFail() {
        listener?.let {
            SDKErrorCode.NOT_VALID_ADS_TO_SHOW.code
            it.onAdFailedToLoad()
        }
    }
}
