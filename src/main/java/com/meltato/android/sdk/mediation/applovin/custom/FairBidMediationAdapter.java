/*
 * Keeps a static initialization status shared by every instance and two per-instance load flags
 * that start out false. The static access$logAd lets code outside the class call the private
 * logAd, which prefixes each message with the class name.
 */
package com.meltato.android.sdk.mediation.applovin.custom;

import com.applovin.mediation.adapter.MaxAdapter;
import com.google.sdk_bmik.DebugLog;

/**
 * The SDK's MAX adapter for FairBid (missing from the first commit), with the members its parts
 * use: the start status (FairBidInitListener), the load flags that resetFairBid and
 * resetFairBidTimeout clear, and its log.
 */
public class FairBidMediationAdapter {
    public static MaxAdapter.InitializationStatus initializationStatus;

    public boolean isLoading;

    public boolean isLoadStartAt;

    private void logAd(String message) {
        DebugLog.log("FairBidMediationAdapter: " + message);
    }

    public static void access$logAd(FairBidMediationAdapter adapter, String message) {
        adapter.logAd(message);
    }
}
