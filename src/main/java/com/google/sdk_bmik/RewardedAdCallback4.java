/*
 * Full-screen content callback for a rewarded ad from the ad manager network, owned by a
 * RewardedManager. Each event sends a REWARDED tracking action tagged with the owner's tracking
 * screen. On dismiss and on show failure it clears the owner's ad and then reports to the owner's
 * event callback. A show failure also passes the SHOWING_FAIL code to the optional show listener,
 * and a successful show notifies that listener through onAdShowed.
 */
package com.google.sdk_bmik;

import listener.AdsShowCallback;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import com.google.sdk_bmik.TrackingEventLogger;

import com.meltato.android.sdk.model.dto.ActionAdsName;
import com.meltato.android.sdk.model.dto.ActionWithAds;
import com.meltato.android.sdk.model.dto.AdsName;
import com.meltato.android.sdk.model.dto.AdsScriptName;
import com.meltato.android.sdk.model.dto.SDKErrorCode;
import com.meltato.android.sdk.model.dto.StatusAdsResult;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class RewardedAdCallback4 extends FullScreenContentCallback {

  public final RewardedManager owner;

  /**
   * Script name used in tracking for each event except the showed event, which uses the fixed
   * REWARDED_ADMANAGER_NORMAL name.
   */
  public final AdsScriptName scriptName;

  public final String param;

  public RewardedAdCallback4(RewardedManager rewardedManager, AdsScriptName adsScriptName, String str) {
    this.owner = rewardedManager;
    this.scriptName = adsScriptName;
    this.param = str;
  }

  @Override
  public final void onAdClicked() {
    super.onAdClicked();
    TrackingEventLogger.trackAction(
      ActionAdsName.REWARDED,
      StatusAdsResult.CLICKED,
      this.owner.getTrackingScreen(),
      ActionWithAds.SHOW_ADS,
      AdsName.AD_MANAGER.getValue(),
      this.scriptName.getValue()
    );
  }

  @Override
  public final void onAdDismissedFullScreenContent() {
    this.owner.setAdManagerAd(null);
    // Dismissal is reported to the owner's callback through onEventFail, after the ad reference
    // has been cleared.
    this.owner.getCallback().onEventFail(this.param, AdsName.AD_MANAGER.getValue(), this.owner.getTrackingScreen());
    TrackingEventLogger.trackAction(ActionAdsName.REWARDED, StatusAdsResult.CLOSE, this.owner.getTrackingScreen(), ActionWithAds.SHOW_ADS, AdsName.AD_MANAGER.getValue(), this.scriptName.getValue());
  }

  @Override
  public final void onAdFailedToShowFullScreenContent(AdError adError) {
    Intrinsics.checkNotNullParameter(adError, "adError");
    // Tracked before the ad is cleared and before any listener is told.
    TrackingEventLogger.trackAction(ActionAdsName.REWARDED, StatusAdsResult.SHOW_FAIL, this.owner.getTrackingScreen(), ActionWithAds.SHOW_ADS, AdsName.AD_MANAGER.getValue(), this.scriptName.getValue());
    this.owner.setAdManagerAd(null);
    AdsShowCallback currentCallback = this.owner.getAdsListener();
    if (currentCallback != null) {
      currentCallback.onAdsShowFail(SDKErrorCode.SHOWING_FAIL.getCode());
    }
    // The show failure reaches the owner's callback through onEventClick, as the final step.
    this.owner.getCallback().onEventClick(this.param, AdsName.AD_MANAGER.getValue(), this.owner.getTrackingScreen());
  }

  @Override
  public final void onAdImpression() {
    super.onAdImpression();
    TrackingEventLogger.trackAction(
      ActionAdsName.REWARDED,
      StatusAdsResult.IMPRESSION,
      this.owner.getTrackingScreen(),
      ActionWithAds.SHOW_ADS,
      AdsName.AD_MANAGER.getValue(),
      this.scriptName.getValue()
    );
  }

  @Override
  public final void onAdShowedFullScreenContent() {
    DebugLog.logDebug("RewardedManager admanager showed");
    // The show listener is read from the owner when the event fires, so a listener set after
    // construction still gets the call; a null listener is skipped.
    AdsShowCallback currentCallback = this.owner.getAdsListener();
    if (currentCallback != null) {
      currentCallback.onAdShowed();
    }
    TrackingEventLogger.trackAdsAction(ActionAdsName.REWARDED, StatusAdsResult.SHOWED, this.owner.getTrackingScreen(), ActionWithAds.SHOW_ADS, new Pair("ads_name", AdsName.AD_MANAGER.getValue()), new Pair("script_name", AdsScriptName.REWARDED_ADMANAGER_NORMAL.getValue()));
  }
}
