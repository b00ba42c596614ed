/*
 * Native-ad action tracker for custom-layout shows. It keeps the base class's shown and failed
 * tracking and adds a debug log line after each; the constructor passes every argument straight to
 * AdsActionBase.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.ActionAdsName;
import com.meltato.android.sdk.model.dto.AdsScriptName;

public final class CustomLayoutNativeAdCallback extends AdsActionBase {
    public CustomLayoutNativeAdCallback(String key, ActionAdsName actName, String adsKey, AdsScriptName script) {
        super(key, actName, adsKey, script);
    }

    @Override
    public void trackShowed(boolean isShown) {
        super.trackShowed(isShown);
        DebugLog.log("NativeAdsController_ showNativeAdsCustomLayout, onAdShowed 1345");
    }

    @Override
    public void trackFailed(boolean isFailed) {
        super.trackFailed(isFailed);
        DebugLog.log("NativeAdsController_ showNativeAdsCustomLayout, onAdShowFail 1350");
    }

}
