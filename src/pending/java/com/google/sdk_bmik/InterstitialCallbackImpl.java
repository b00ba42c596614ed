package com.google.sdk_bmik;

import builders.CoroutineHelper;
import checks.CheckUtils;
import errors.ErrorLogger;

import com.meltato.android.sdk.model.dto.AdsType;
import com.meltato.android.sdk.model.dto.ScreenAds;

/**
 * Handles interstitial events for CoreController, reloading the ad after the onEventFail and
 * onEventClick events.
 */
public final class InterstitialCallbackImpl implements AdsListener2 {

  public final CoreController controller;

  public InterstitialCallbackImpl(CoreController coreController) {
    this.controller = coreController;
  }

  @Override // com.google.sdk_bmik.AdsListener2
  public final void onEventStart(String param, String typeAds, String trackingScreen) {
    CheckUtils.checkNotNullParameter(param, "param");
    CheckUtils.checkNotNullParameter(typeAds, "typeAds");
    CheckUtils.checkNotNullParameter(trackingScreen, "trackingScreen");
    AdsLogger.logDebug("CoreController_ getData loadInterstitialAds onAdLoaded, ".concat(param));
  }

  @Override // com.google.sdk_bmik.AdsListener2
  public final void onEventSuccess(String param, String typeAds, String trackingScreen) {
    ErrorLogger.logKeyValues(param, "param", typeAds, "typeAds", trackingScreen, "trackingScreen");
  }

  @Override // com.google.sdk_bmik.AdsListener2
  public final void onEventFail(String param, String typeAds, String trackingScreen) {
    ErrorLogger.logKeyValues(param, "param", typeAds, "typeAds", trackingScreen, "trackingScreen");
    // Relaunches the load for this param and stamps both timestamps with the same instant.
    CoroutineHelper.launch(controller.scope, null, 0, new InterstitialLoadContinuation(controller, param, null), 3);
    controller.lastShownTime = System.currentTimeMillis();
    // Copied from lastShownTime so the two values are exactly equal.
    controller.lastReloadTime = controller.lastShownTime;
    AdsLogger.logDebug("CoreController_ getData reload: type=".concat(typeAds));
    AdsLogger.logDebug("CoreController_ getData loadInterstitialAds onAdDismiss");
  }

  @Override // com.google.sdk_bmik.AdsListener2
  public final void onEventShow(String param, String typeAds, String trackingScreen) {
    CheckUtils.checkNotNullParameter(param, "param");
    CheckUtils.checkNotNullParameter(typeAds, "typeAds");
    CheckUtils.checkNotNullParameter(trackingScreen, "trackingScreen");
    AdsLogger.logDebug("CoreController_ getData loadInterstitialAds onAdFailed, ".concat(param));
    // Some start placements also trigger an open-ad load.
    if (CheckUtils.isEqual(controller.getFirstAdsType(), AdsType.FULL_AD.getValue()) && CheckUtils.isEqual(param, ScreenAds.START.getValue()) || CheckUtils.isEqual(param, ScreenAds.START_CUSTOM.getValue())) {
      controller.loadAdsByType(AdsType.OPEN_AD);
    }
  }

  @Override // com.google.sdk_bmik.AdsListener2
  public final void onEventClick(String param, String typeAds, String trackingScreen) {
    ErrorLogger.logKeyValues(param, "param", typeAds, "typeAds", trackingScreen, "trackingScreen");
    // Same reload and timestamp reset as onEventFail.
    CoroutineHelper.launch(controller.scope, null, 0, new InterstitialLoadContinuation(controller, param, null), 3);
    controller.lastShownTime = System.currentTimeMillis();
    controller.lastReloadTime = controller.lastShownTime;
    AdsLogger.logDebug("CoreController_ getData loadInterstitialAds onAdShowFailed, ".concat(param));
  }
}
