/*
 * Google Mobile Ads listener for a single native ad load through the ad manager network. Click,
 * close, impression and open events go to the optional AdsListener. A load failure goes to the
 * optional AdLoadListener with false. Both load outcomes write a debug log line and send an
 * AD_LOG_TRACK custom event. That event's time field is the time elapsed since startTime, its
 * priority is fixed at 0, and its ad unit id is resolved from adsDetail.
 */
package com.google.sdk_bmik;

import kotlin.jvm.internal.Intrinsics;
import app.ads.core.SdkApplication;
import kotlin.Pair;

import com.meltato.android.sdk.model.dto.AdsDetail;
import com.meltato.android.sdk.model.dto.AdsName;
import com.meltato.android.sdk.model.dto.AdsScriptName;
import com.meltato.android.sdk.model.dto.AdsType;
import com.meltato.android.sdk.model.dto.StatusAdsResult;
import com.meltato.android.sdk.model.dto.TrackingEventName;
import com.meltato.android.sdk.utils.IkmSdkUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import java.util.Arrays;

public final class ExitNativeAdListener extends AdListener {

  /**
   * Load start timestamp supplied by the caller; getElapsedTime measures from it to fill the time
   * field.
   */
  public final long startTime;

  public final AdsDetail adsDetail;

  /**
   * Notified only when a load fails; onAdLoaded does not call it.
   */
  public final AdLoadListener loadCallback;

  public final NativeAdsGam adsController;

  /**
   * Receives the user-facing ad events; each call that takes a flag passes false.
   */
  public final AdsListener eventListener;

  public ExitNativeAdListener(long j, AdsDetail adsDetail, AdLoadListener failureListener, NativeAdsGam adsController, AdsListener adsClickController) {
    this.startTime = j;
    this.adsDetail = adsDetail;
    this.loadCallback = failureListener;
    this.adsController = adsController;
    this.eventListener = adsClickController;
  }

  @Override
  public final void onAdClicked() {
    super.onAdClicked();
    AdsListener adClickListener = this.eventListener;
    if (adClickListener != null) {
      adClickListener.onClicked(false);
    }
  }

  @Override
  public final void onAdClosed() {
    super.onAdClosed();
    AdsListener adClickListener = this.eventListener;
    if (adClickListener != null) {
      adClickListener.onClosed(false);
    }
  }

  @Override
  public final void onAdFailedToLoad(LoadAdError loadAdError) {
    Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
    super.onAdFailedToLoad(loadAdError);
    DebugLog.logDebug("loadExitNativeAds onAdFailedToLoad," + loadAdError.getMessage() + " \n" + loadAdError);
    AdLoadListener loadCallback = this.loadCallback;
    // The callback hears about the failure before the tracking event is built.
    if (loadCallback != null) {
      loadCallback.onAdFailedToLoad(false);
    }
    // Nine fields: the seven that onAdLoaded also sends, plus the error message and the numeric
    // error code.
    Pair[] pairs = new Pair[9];
    pairs[0] = new Pair("time", String.valueOf(IkmSdkUtils.getElapsedTime(this.startTime)));
    pairs[1] = new Pair("priority", "0");
    pairs[2] = new Pair("adStatus", StatusAdsResult.LOAD_FAIL.getValue());
    pairs[3] = new Pair("message", loadAdError.getMessage());
    pairs[4] = new Pair("errorCode", String.valueOf(loadAdError.getCode()));
    pairs[5] = new Pair("adUnitId", AdUnitIdResolver.getAdUnitId(AdsName.AD_MANAGER, this.adsDetail));
    pairs[6] = new Pair("adFormat", AdsType.NATIVE_AD.getValue());
    pairs[7] = new Pair("scriptName", AdsScriptName.NATIVE_ADMOB_NORMAL.getValue());
    pairs[8] = new Pair("adName", AdsName.AD_MANAGER.getValue());
    // Arrays.copyOf hands the tracker a copy of the pairs array as its varargs.
    TrackingEventLogger.trackCustomEvent(SdkApplication.instance, TrackingEventName.AD_LOG_TRACK.getValue(), Arrays.copyOf(pairs, 9));
  }

  @Override
  public final void onAdImpression() {
    super.onAdImpression();
    AdsListener adClickListener = this.eventListener;
    if (adClickListener != null) {
      adClickListener.onImpression(false);
    }
  }

  @Override
  public final void onAdLoaded() {
    super.onAdLoaded();
    // Seven fields: adStatus is LOADED, and there is no error message or error code.
    Pair[] pairs = new Pair[7];
    pairs[0] = new Pair("time", String.valueOf(IkmSdkUtils.getElapsedTime(this.startTime)));
    pairs[1] = new Pair("priority", "0");
    pairs[2] = new Pair("adStatus", StatusAdsResult.LOADED.getValue());
    pairs[3] = new Pair("adUnitId", AdUnitIdResolver.getAdUnitId(AdsName.AD_MANAGER, this.adsDetail));
    pairs[4] = new Pair("adFormat", AdsType.NATIVE_AD.getValue());
    pairs[5] = new Pair("scriptName", AdsScriptName.NATIVE_ADMOB_NORMAL.getValue());
    pairs[6] = new Pair("adName", AdsName.AD_MANAGER.getValue());
    TrackingEventLogger.trackCustomEvent(SdkApplication.instance, TrackingEventName.AD_LOG_TRACK.getValue(), Arrays.copyOf(pairs, 7));
    DebugLog.logDebug("loadExitNativeAds onAdLoaded");
  }

  @Override
  public final void onAdOpened() {
    super.onAdOpened();
    AdsListener adClickListener = this.eventListener;
    if (adClickListener != null) {
      adClickListener.onOpened();
    }
  }
}
