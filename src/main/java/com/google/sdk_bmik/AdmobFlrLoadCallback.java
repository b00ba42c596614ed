/*
 * Reports an ad load's outcome to the owner's floor tracking. Each success or failure is tagged
 * with the ADMOB_FLR network name and the tag captured at construction.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.AdsName;

public final class AdmobFlrLoadCallback implements AdLoadListener {

    public final InterstitialAdMobController owner;
    public final String tag;

    public AdmobFlrLoadCallback(InterstitialAdMobController interstitialAdMobLoader, String str) {
        this.owner = interstitialAdMobLoader;

        this.tag = str;
    }

    @Override
    public final void onAdFailedToLoad(boolean tagLoad) {
        // The boolean argument is ignored on both paths, and the third tracking field is always
        // passed empty.
        owner.floorAdsDto.onAdLoadFail(AdsName.ADMOB_FLR.getValue(), tag, "");
    }

    @Override
    public final void onAdLoaded(boolean tagLoad) {
        owner.floorAdsDto.onAdLoadedTrack(AdsName.ADMOB_FLR.getValue(), tag, "");
    }
}
