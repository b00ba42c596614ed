package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.widgets.IkmNativeAdView
import callbacks.AdsLoadedCallback
import listeners.AdViewListener
import kotlin.jvm.internal.Ref

// Wraps the loaded ad in an IkmNativeAdView for the listener; no ad reports a failed load.
class NativeAdLoadCallback3(
    private val holder: Ref.ObjectRef<IkmNativeAdView?>,
    private val controller: NativeAdsController,
    private val listener: AdViewListener?,
) : AdsLoadedCallback() {

    override fun onAdsLoaded() {
        // The wrapped ad goes into the shared holder before any listener call, so the holder's
        // owner and the listener see the same view.
        holder.element = controller.admobAds.hasLoadedAd()?.let { IkmNativeAdView(it, AdsName.AD_MOB) }
        val wrapped = holder.element
        if (wrapped != null) {
            listener?.onNativeAdLoaded(wrapped)
        } else {
            // A load reported as successful but with no AdMob ad is reported as a failure, like a
            // real failed load.
            listener?.onAdFailedToLoad()
        }
    }

    override fun onAdsLoadFail() {
        listener?.onAdFailedToLoad()
    }
}
