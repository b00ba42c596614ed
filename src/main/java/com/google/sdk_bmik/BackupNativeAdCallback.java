/*
 * Logs each load outcome of a backup native ad with the caller's tag, then forwards the same
 * outcome and flag to an optional delegate listener.
 */
package com.google.sdk_bmik;

import com.google.sdk_bmik.DebugLog;

public final class BackupNativeAdCallback implements AdLoadListener {

    /**
     * Caller-supplied label that appears in both log messages.
     */
    public final String tag;

    public final AdLoadListener delegate;

    public BackupNativeAdCallback(String str, AdLoadListener adLoadListener) {
        this.tag = str;
        this.delegate = adLoadListener;
    }

    @Override
    public final void onAdFailedToLoad(boolean isFailed) {
        DebugLog.logConcat("NativeAdsController_ loadBackup1 s:", this.tag, ",GAM onAdFailedToLoad");
        AdLoadListener adLoadListener = this.delegate;
        // A null delegate is allowed; the outcome is then only logged.
        if (adLoadListener != null) {
            adLoadListener.onAdFailedToLoad(isFailed);
        }
    }

    @Override
    public final void onAdLoaded(boolean isGam) {
        DebugLog.logConcat("NativeAdsController_ loadBackup1 s:", this.tag, ",GAM onAdLoaded");
        AdLoadListener adLoadListener = this.delegate;
        if (adLoadListener != null) {
            adLoadListener.onAdLoaded(isGam);
        }
    }
}
