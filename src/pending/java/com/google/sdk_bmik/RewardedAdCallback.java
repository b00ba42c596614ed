package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.ActionAdsName;
import com.meltato.android.sdk.model.dto.ActionWithAds;
import com.meltato.android.sdk.model.dto.AdsName;
import com.meltato.android.sdk.model.dto.AdsScriptName;
import com.meltato.android.sdk.model.dto.SDKErrorCode;
import com.meltato.android.sdk.model.dto.StatusAdsResult;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import checks.ParamChecks;
import common.CommonUtils;
import listeners.FullAdsListener;
import runtime.Pair;

public final class RewardedAdCallback extends FullScreenContentCallback {

    public final RewardedAdsManager manager;
    public final AdsScriptName scriptName;
    public final RewardedAdsListener listener;
    public final String adId;

    public RewardedAdCallback(RewardedAdsManager manager, AdsScriptName scriptName, RewardedAdsListener listener, String adId) {
        this.manager = manager;
        this.scriptName = scriptName;
        this.listener = listener;
        this.adId = adId;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        manager.ad = null;
        RewardedAdsListener adsListener = listener;
        if (adsListener != null) {
            adsListener.onRewardedDismissed(adId, AdsName.AD_MOB.getValue(), manager.adName);
        }
        FullAdsListener fullListener = manager.callback;
        if (fullListener != null) {
            fullListener.onAdsDismiss();
        }

        CommonUtils.logEvent(ActionAdsName.REWARDED, StatusAdsResult.CLOSE, manager.adName, ActionWithAds.SHOW_ADS, AdsName.AD_MOB.getValue(), scriptName.getValue());
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        ParamChecks.checkNotNullParameter(adError, "adError");
        CommonUtils.logEvent(
                ActionAdsName.REWARDED,
                StatusAdsResult.SHOW_FAIL,
                manager.adName,
                ActionWithAds.LOAD_ADS,
                AdsName.AD_MOB.getValue(),
                scriptName.getValue()
        );
        manager.ad = null;
        FullAdsListener fullListener = manager.callback;
        if (fullListener != null) {
            fullListener.onAdsShowFail(SDKErrorCode.SHOWING_FAIL.getCode());
        }
        RewardedAdsListener adsListener = listener;
        if (adsListener != null) {
            adsListener.onRewardedShowFail(adId, AdsName.AD_MOB.getValue(), manager.adName);
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        DebugLog.log("RewardedManager admob backup showed");
        FullAdsListener fullListener = manager.callback;
        if (fullListener != null) {
            fullListener.onAdShowed();
        }
        CommonUtils.logEventWithParams(
                ActionAdsName.REWARDED,
                StatusAdsResult.SHOWED,
                manager.adName,
                ActionWithAds.SHOW_ADS,
                new Pair("ads_name", AdsName.AD_MANAGER.getValue()),
                new Pair("script_name", scriptName.getValue())
        );
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        CommonUtils.logEvent(ActionAdsName.REWARDED, StatusAdsResult.CLICKED, manager.adName, ActionWithAds.SHOW_ADS, AdsName.AD_MOB.getValue(), scriptName.getValue());
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        CommonUtils.logEvent(ActionAdsName.REWARDED, StatusAdsResult.IMPRESSION, manager.adName, ActionWithAds.SHOW_ADS, AdsName.AD_MOB.getValue(), scriptName.getValue());
    }
}
