/*
 * Reports the outcome of open-ad loading to a CoreController. Both paths set openAdsReady to true,
 * whether or not an ad arrived. The extra steps run only when the controller's first ads type
 * equals the open-ad type value.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.AdsType;
import com.meltato.android.sdk.model.dto.SDKErrorCode;

import core.CoreController;
import kotlin.jvm.internal.Intrinsics;
import listener.AdsShowCallback;

public final class OpenAdsListener implements AdsCallback {
    public final CoreController controller;

    public OpenAdsListener(CoreController coreController) {
        this.controller = coreController;
    }

    @Override // com.google.sdk_bmik.AdsCallback
    public final void onAdsLoadFail(boolean z10) {
        // The controller's failure handler runs only when open ads come first and the boolean flag
        // is false. With the flag true, only the ready flag and the log change.
        if (Intrinsics.areEqual(this.controller.getFirstAdsType(), AdsType.OPEN_AD.getValue()) && !z10) {
            DebugLog.log("CoreController_ onAdsShowFail 747");
            this.controller.onOpenAdsLoadFail();
        }
        this.controller.openAdsReady = true;
        DebugLog.log("CoreController_ getData open ads: onAdsLoadFail 751,hasAds:" + z10);
    }

    @Override // com.google.sdk_bmik.AdsCallback
    public final void onAdsLoaded() {
        CoreController coreController = this.controller;
        coreController.openAdsReady = true;
        if (Intrinsics.areEqual(coreController.getFirstAdsType(), AdsType.OPEN_AD.getValue())) {
            AdsShowCallback adsLoadListener = this.controller.screenAdsCallback;
            if (adsLoadListener != null) {
                adsLoadListener.onAdReady(SDKErrorCode.NOT_VALID_ADS_TO_SHOW.getCode());
            }
        }
        DebugLog.log("CoreController_ getData open ads: onAdsLoaded");
    }
}
