/*
 * Wraps an AdLoadListener, logging each load result with the given tag before passing the same
 * boolean on to the optional delegate.
 */
package com.google.sdk_bmik;

import com.google.sdk_bmik.DebugLog;

public final class TaggedLoadCallback implements AdLoadListener {

    public final String tag;

    public final AdLoadListener delegate;

    public TaggedLoadCallback(String str, AdLoadListener adLoadListener) {
        this.tag = str;
        this.delegate = adLoadListener;
    }

    @Override
    public final void onAdFailedToLoad(boolean z) {
        DebugLog.logConcat("NativeAdsController_  loadBackup1 s:", this.tag, ",AD_MOB onAdFailedToLoad");
        AdLoadListener adLoadListener = delegate;
        // With a null delegate the log line is still written, and the result goes no further.
        if (adLoadListener != null) {
            adLoadListener.onAdFailedToLoad(z);
        }
    }

    @Override
    public final void onAdLoaded(boolean z) {
        DebugLog.logConcat("NativeAdsController_  loadBackup1 s:", this.tag, ",AD_MOB onAdLoaded");
        AdLoadListener adLoadListener = delegate;
        if (adLoadListener != null) {
            adLoadListener.onAdLoaded(z);
        }
    }
}
