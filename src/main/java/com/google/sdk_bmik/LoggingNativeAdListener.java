/*
 * AdLoadListener decorator that logs each load outcome tagged with the stored name, then forwards
 * the same boolean to the delegate. When the delegate is null, only the log line is written.
 */
package com.google.sdk_bmik;

import com.google.sdk_bmik.DebugLog;

public final class LoggingNativeAdListener implements AdLoadListener {
    public final String name;
    public final AdLoadListener delegate;

    public LoggingNativeAdListener(String str, AdLoadListener adLoadCallback2) {
        this.name = str;
        this.delegate = adLoadCallback2;
    }

    @Override
    public final void onAdFailedToLoad(boolean z) {
        DebugLog.logConcat("NativeAdsController_  loadBackup1 s:", this.name, ",AD_MOB onAdFailedToLoad");
        AdLoadListener adLoadCallback2 = this.delegate;
        if (adLoadCallback2 != null) {
            adLoadCallback2.onAdFailedToLoad(z);
        }
    }

    @Override
    public final void onAdLoaded(boolean z) {
        DebugLog.logConcat("NativeAdsController_  loadBackup1 s:", this.name, ",AD_MOB onAdLoaded");
        AdLoadListener adLoadCallback2 = this.delegate;
        if (adLoadCallback2 != null) {
            adLoadCallback2.onAdLoaded(z);
        }
    }
}
