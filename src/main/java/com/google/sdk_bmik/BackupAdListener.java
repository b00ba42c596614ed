/*
 * Wraps another AdLoadListener for a backup load: each load or failure callback is logged with the
 * tag and then forwarded unchanged to the delegate, and a null delegate means the callback is only
 * logged.
 */
package com.google.sdk_bmik;

import com.google.sdk_bmik.DebugLog;

public final class BackupAdListener implements AdLoadListener {
    public final String tag;
    public final AdLoadListener delegate;

    public BackupAdListener(String tag, AdLoadListener delegate) {
        this.tag = tag;
        this.delegate = delegate;
    }

    @Override
    public void onAdLoaded(boolean isLoaded) {
        DebugLog.log("NativeAdsController_ loadBackup1 s:", tag, ",GAM onAdLoaded");
        if (delegate != null) delegate.onAdLoaded(isLoaded);
    }

    @Override
    public void onAdFailedToLoad(boolean isLoaded) {
        DebugLog.log("NativeAdsController_ loadBackup1 s:", tag, ",GAM onAdFailedToLoad");
        if (delegate != null) delegate.onAdFailedToLoad(isLoaded);
    }
}
