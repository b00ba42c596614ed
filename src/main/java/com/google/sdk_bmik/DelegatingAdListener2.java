/*
 * Wraps an optional AdLoadListener so that the NativeAdLoader's loading flag is cleared however a
 * load ends, and passes the result flag on unchanged.
 */
package com.google.sdk_bmik;

public final class DelegatingAdListener2 implements AdLoadListener {
    public final AdLoadListener listener;
    public final NativeAdLoader loader;

    public DelegatingAdListener2(AdLoadListener adLoadCallback2, NativeAdLoader nativeAdLoader) {
        this.listener = adLoadCallback2;
        this.loader = nativeAdLoader;
    }

    @Override
    public final void onAdFailedToLoad(boolean z) {
        // On failure the flag is cleared before the listener is told; on success it is cleared
        // afterwards.
        this.loader.setLoading(false);
        AdLoadListener adLoadCallback2 = this.listener;
        if (adLoadCallback2 != null) {
            adLoadCallback2.onAdFailedToLoad(z);
        }
    }

    @Override
    public final void onAdLoaded(boolean z) {
        AdLoadListener adLoadCallback2 = this.listener;
        if (adLoadCallback2 != null) {
            adLoadCallback2.onAdLoaded(z);
        }
        this.loader.setLoading(false);
    }
}
