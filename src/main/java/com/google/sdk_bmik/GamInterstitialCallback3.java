/*
 * Relays full-screen events of an Ad Manager interstitial to the InterstitialAdManager: its
 * showing flag through setFullShowingTimeout, an optional AdsShowCallback, and the secondaryConfig
 * tracker. The tracker gets each event tagged with the AD_MANAGER network name, the ad unit id and
 * the script name. Showing sets the flag to true before the caller hears of it, and dismissal
 * clears it first.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.AdsName;
import com.meltato.android.sdk.model.dto.AdsScriptName;
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto;
import com.meltato.android.sdk.model.dto.SDKErrorCode;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import listener.AdsShowCallback;
import kotlin.jvm.internal.Intrinsics;

public final class GamInterstitialCallback3 extends FullScreenContentCallback {

    public final AdsShowCallback callback;

    public final BaseLoadedAdsDto loadedDto;

    public final String placementId;

    public final AdsScriptName scriptName;

    public final String adUnitId;

    public final InterstitialAdManager manager;

    /**
     * The second argument becomes placementId and the third becomes adUnitId. scriptName must be
     * non-null because every tracker call reads its value, while loadedDto may be null.
     */
    public GamInterstitialCallback3(InterstitialAdManager interstitialAdManager, String str, String str2, AdsShowCallback adsLoadListener, AdsScriptName adsScriptName, BaseLoadedAdsDto baseLoadedAdsDto) {
        this.manager = interstitialAdManager;
        this.adUnitId = str2;
        this.placementId = str;
        this.callback = adsLoadListener;
        this.scriptName = adsScriptName;
        this.loadedDto = baseLoadedAdsDto;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        this.manager.secondaryConfig.onAdClicked(AdsName.AD_MANAGER.getValue(), this.adUnitId, this.scriptName.getValue());
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Clearing the flag before onAdsDismiss lets the caller's dismiss handling see no ad on
        // screen.
        this.manager.setFullShowingTimeout(false);
        AdsShowCallback callback = this.callback;
        if (callback != null) {
            callback.onAdsDismiss();
        }
        this.manager.getIListener().onEventFail(this.placementId, AdsName.AD_MANAGER.getValue(), this.adUnitId);
        DebugLog.logDebug("InterstitialAdGam onAdDismissedFullScreenContent: Admob ");
        this.manager.secondaryConfig.onAdClosed(AdsName.AD_MANAGER.getValue(), this.adUnitId, this.scriptName.getValue());
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "p0");
        InterstitialAdManager.resetFullShowing(this.manager);
        this.manager.getIListener().onEventClick(this.placementId, AdsName.AD_MANAGER.getValue(), this.adUnitId);
        AdsShowCallback callback = this.callback;
        if (callback != null) {
            // The caller only learns SDKErrorCode.SHOWING_FAIL; the AdError text goes to the debug
            // log.
            callback.onAdsShowFail(SDKErrorCode.SHOWING_FAIL.getCode());
        }
        InterstitialAdManager.getSecondaryConfig(this.manager).onAdShowFail(AdsName.AD_MANAGER.getValue(), this.adUnitId, this.scriptName.getValue());
        DebugLog.logDebug("InterstitialAdGam onAdFailedToShowFullScreenContent " + AdsName.AD_MANAGER.getValue() + " error:" + adError + " ");
    }

    @Override
    public final void onAdImpression() {
        // Impressions go only to the tracker; the caller's callback is not told.
        this.manager.secondaryConfig.onAdImpression(AdsName.AD_MANAGER.getValue(), this.adUnitId, this.scriptName.getValue());
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        int priority;
        this.manager.setFullShowingTimeout(true);
        DebugLog.logDebug("InterstitialAdGam onAdShowedFullScreenContent: Admob ");
        this.manager.secondaryConfig.onAdShowed(AdsName.AD_MANAGER.getValue(), this.adUnitId, this.scriptName.getValue());
        AdsShowCallback callback = this.callback;
        if (callback != null) {
            // The reported priority comes from the loaded DTO and falls back to 0 when none was
            // given. For example, a DTO with priority 3 yields onAdsShowed(3, "Interstitial").
            BaseLoadedAdsDto baseLoadedAdsDto = this.loadedDto;
            if (baseLoadedAdsDto != null) {
                priority = baseLoadedAdsDto.getPriority();
            } else {
                priority = 0;
            }
            callback.onAdsShowed(priority, "Interstitial");
        }
    }
}
