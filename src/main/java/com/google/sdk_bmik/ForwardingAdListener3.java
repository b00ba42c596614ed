/*
 * Wraps an optional AdLoadListener and clears a NativeAdsGam loader's loading flag whenever a load
 * finishes. The flag is cleared after the delegate on success and before it on failure.
 */
package com.google.sdk_bmik;

public final class ForwardingAdListener3 implements AdLoadListener {
    public final AdLoadListener delegate;
    public final NativeAdsGam floorLoader;

    public ForwardingAdListener3(AdLoadListener adLoadCallback2, NativeAdsGam nativeAdsGam) {
        this.delegate = adLoadCallback2;
        this.floorLoader = nativeAdsGam;
    }

    @Override
    public final void onAdLoaded(boolean isGamFallback) {
        AdLoadListener callback = this.delegate;
        if (callback != null) {
            callback.onAdLoaded(isGamFallback);
        }
        // The flag is cleared after the delegate runs, so during the delegate's success callback
        // the loader still reports loading.
        this.floorLoader.setLoading(false);
    }

    @Override
    public final void onAdFailedToLoad(boolean isGamFallback) {
        // On failure the flag is cleared before the delegate runs, so the loader already reports
        // idle inside that callback.
        this.floorLoader.setLoading(false);
        AdLoadListener callback = this.delegate;
        if (callback != null) {
            callback.onAdFailedToLoad(isGamFallback);
        }
    }
}
