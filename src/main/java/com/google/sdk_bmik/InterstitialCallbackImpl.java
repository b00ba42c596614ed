/*
 * Handles interstitial event callbacks for a CoreController. Start and show only write log lines,
 * except that on show an open ad is also loaded when the controller's first ads type is the
 * full-ad value and the screen param is START or START_CUSTOM. Fail and click both launch a reload
 * coroutine for the param on the controller's scope. They then record the current time as both the
 * last show time and the last reload time. Success does nothing beyond its parameter checks.
 */
package com.google.sdk_bmik;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import core.CoreController;

import com.meltato.android.sdk.model.dto.AdsType;
import com.meltato.android.sdk.model.dto.ScreenAds;

public final class InterstitialCallbackImpl implements AdsListener2 {

  /**
   * Shared with the launched reload coroutine, which receives it together with the screen param.
   */
  public final CoreController controller;

  public InterstitialCallbackImpl(CoreController coreController) {
    this.controller = coreController;
  }

  @Override // com.google.sdk_bmik.AdsListener2
  public final void onEventStart(String param, String typeAds, String trackingScreen) {
    // Each handler throws on a null argument before doing anything else.
    Intrinsics.checkNotNullParameter(param, "param");
    Intrinsics.checkNotNullParameter(typeAds, "typeAds");
    Intrinsics.checkNotNullParameter(trackingScreen, "trackingScreen");
    DebugLog.logDebug("CoreController_ getData loadInterstitialAds onAdLoaded, ".concat(param));
  }

  @Override // com.google.sdk_bmik.AdsListener2
  public final void onEventSuccess(String param, String typeAds, String trackingScreen) {
    Intrinsics.checkNotNullParameter(param, "param");
    Intrinsics.checkNotNullParameter(typeAds, "typeAds");
    Intrinsics.checkNotNullParameter(trackingScreen, "trackingScreen");
  }

  @Override // com.google.sdk_bmik.AdsListener2
  public final void onEventFail(String param, String typeAds, String trackingScreen) {
    Intrinsics.checkNotNullParameter(param, "param");
    Intrinsics.checkNotNullParameter(typeAds, "typeAds");
    Intrinsics.checkNotNullParameter(trackingScreen, "trackingScreen");
    // The launch call returns at once, and the reload runs on controller.scope, so it may not have
    // started when the timestamps below are set.
    BuildersKt.launch(controller.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> InterstitialLoadContinuationKt.interstitialLoadContinuation(controller, param, continuation));
    controller.setLastShowTime(System.currentTimeMillis());
    // Copied from the last show time so the two values are exactly equal.
    controller.lastReloadTime = controller.getLastShowTime();
    DebugLog.logDebug("CoreController_ getData reload: type=".concat(typeAds));
    DebugLog.logDebug("CoreController_ getData loadInterstitialAds onAdDismiss");
  }

  @Override // com.google.sdk_bmik.AdsListener2
  public final void onEventShow(String param, String typeAds, String trackingScreen) {
    Intrinsics.checkNotNullParameter(param, "param");
    Intrinsics.checkNotNullParameter(typeAds, "typeAds");
    Intrinsics.checkNotNullParameter(trackingScreen, "trackingScreen");
    DebugLog.logDebug("CoreController_ getData loadInterstitialAds onAdFailed, ".concat(param));
    // Example: if the first ads type equals FULL_AD's value and param equals ScreenAds.START's
    // value, an OPEN_AD load follows; any other param skips it.
    if (Intrinsics.areEqual(controller.getFirstAdsType(), AdsType.FULL_AD.getValue()) && (Intrinsics.areEqual(param, ScreenAds.START.getValue()) || Intrinsics.areEqual(param, ScreenAds.START_CUSTOM.getValue()))) {
      controller.loadAdsByType(AdsType.OPEN_AD);
    }
  }

  @Override // com.google.sdk_bmik.AdsListener2
  public final void onEventClick(String param, String typeAds, String trackingScreen) {
    Intrinsics.checkNotNullParameter(param, "param");
    Intrinsics.checkNotNullParameter(typeAds, "typeAds");
    Intrinsics.checkNotNullParameter(trackingScreen, "trackingScreen");
    // Performs the same reload and timestamp steps as onEventFail.
    BuildersKt.launch(controller.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> InterstitialLoadContinuationKt.interstitialLoadContinuation(controller, param, continuation));
    controller.setLastShowTime(System.currentTimeMillis());
    controller.lastReloadTime = controller.getLastShowTime();
    DebugLog.logDebug("CoreController_ getData loadInterstitialAds onAdShowFailed, ".concat(param));
  }
}
