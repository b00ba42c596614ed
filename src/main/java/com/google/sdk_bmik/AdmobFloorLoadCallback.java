/*
 * Reports the load results of a floor ad unit to the floor configuration of the owning
 * interstitial manager, tagging both outcomes with the ADMOB_FLR name and the ad unit id given at
 * construction.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.AdsName;

public final class AdmobFloorLoadCallback implements AdLoadListener {

    public final InterstitialAdManager trackingHost;

    public final String adUnitId;

    public AdmobFloorLoadCallback(
            InterstitialAdManager interstitialAdManager,
            String str) {
        this.trackingHost = interstitialAdManager;
        this.adUnitId = str;
    }

    @Override
    public final void onAdFailedToLoad(boolean isGoogleAd) {
        // The boolean flag is ignored, and both handlers pass an empty third argument.
        this.trackingHost.floorConfig.onAdLoadFail(AdsName.ADMOB_FLR.getValue(),
                this.adUnitId, "");
    }

    @Override
    public final void onAdLoaded(boolean isGoogleAd) {
        this.trackingHost.floorConfig.onAdLoadedTrack(AdsName.ADMOB_FLR.getValue(),
                this.adUnitId, "");
    }
}
