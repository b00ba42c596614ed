package com.google.sdk_bmik;

import logging.NativeAdsLogger;

/**
 * Logs each native load result under the given name, then forwards it.
 */
public final class LoggingNativeAdListener implements AdLoadCallback2 {
    public final String name;
    public final AdLoadCallback2 delegate;

    public LoggingNativeAdListener(String str, AdLoadCallback2 adLoadCallback2) {
        this.name = str;
        this.delegate = adLoadCallback2;
    }

    @Override
    public final void onAdFailedToLoad(boolean z) {
        NativeAdsLogger.logConcat("NativeAdsController_  loadBackup1 s:", this.name, ",AD_MOB onAdFailedToLoad");
        AdLoadCallback2 adLoadCallback2 = this.delegate;
        // With a null delegate the event is only logged.
        if (adLoadCallback2 != null) {
            adLoadCallback2.onAdFailedToLoad(z);
        }
    }

    @Override
    public final void onAdLoaded(boolean z) {
        NativeAdsLogger.logConcat("NativeAdsController_  loadBackup1 s:", this.name, ",AD_MOB onAdLoaded");
        AdLoadCallback2 adLoadCallback2 = this.delegate;
        if (adLoadCallback2 != null) {
            adLoadCallback2.onAdLoaded(z);
        }
    }
}
