/*
 * Adapts the AdEventCallback interface to the RewardedManager's current AdsShowCallback. Only four
 * events reach that callback: a click becomes onAdsDismiss, shown becomes onAdShowed, an error
 * becomes onAdsShowFail with the SHOWING_FAIL code, and logEvent becomes onAdsRewarded. The other
 * methods only null-check their arguments. The show callback is fetched from the host on each
 * event, so a callback replaced on the host later is still reached, and each call does nothing
 * while it is null.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.SDKErrorCode;

import listener.AdsShowCallback;
import kotlin.jvm.internal.Intrinsics;

public final class AdsEventListener implements AdEventCallback {
    /**
     * The host is queried for its listener on every event instead of having the listener cached
     * here.
     */
    public final RewardedManager host;

    public AdsEventListener(RewardedManager rewardedManager) {
        this.host = rewardedManager;
    }

    @Override
    public final void logAdEvent(String adsName, String trackingScreen, String extra) {
        // These checks throw on a null name or screen even though the method has no other effect.
        Intrinsics.checkNotNullParameter(adsName, "adsName");
        Intrinsics.checkNotNullParameter(trackingScreen, "trackingScreen");
    }

    @Override
    public final void logAdLoaded(String adsName, String trackingScreen, String extra) {
        Intrinsics.checkNotNullParameter(adsName, "adsName");
        Intrinsics.checkNotNullParameter(trackingScreen, "trackingScreen");
    }

    @Override
    public final void logAdFailed(String adsName, String trackingScreen, String extra) {
        Intrinsics.checkNotNullParameter(adsName, "adsName");
        Intrinsics.checkNotNullParameter(trackingScreen, "trackingScreen");
    }

    @Override
    public final void logAdClicked(String adsName, String trackingScreen, String extra) {
        Intrinsics.checkNotNullParameter(adsName, "adsName");
        Intrinsics.checkNotNullParameter(trackingScreen, "trackingScreen");
        AdsShowCallback adsShowListener = this.host.getAdsListener();
        if (adsShowListener != null) {
            adsShowListener.onAdsDismiss();
        }
    }

    @Override
    public final void logAdShown(String adsName, String trackingScreen, String extra) {
        Intrinsics.checkNotNullParameter(adsName, "adsName");
        Intrinsics.checkNotNullParameter(trackingScreen, "trackingScreen");
        AdsShowCallback adsShowListener = this.host.getAdsListener();
        if (adsShowListener != null) {
            adsShowListener.onAdShowed();
        }
    }

    @Override
    public final void logAdError(String adsName, String trackingScreen, String extra) {
        Intrinsics.checkNotNullParameter(adsName, "adsName");
        Intrinsics.checkNotNullParameter(trackingScreen, "trackingScreen");
        AdsShowCallback adsShowListener = this.host.getAdsListener();
        if (adsShowListener != null) {
            // Only the fixed SHOWING_FAIL code is passed on; the extra string is not forwarded.
            adsShowListener.onAdsShowFail(SDKErrorCode.SHOWING_FAIL.getCode());
        }
    }

    @Override
    public final void logAdClosed(String adsName, String trackingScreen, String extra) {
        Intrinsics.checkNotNullParameter(adsName, "adsName");
        Intrinsics.checkNotNullParameter(trackingScreen, "trackingScreen");
    }

    @Override
    public final void logEvent(String adsName, String trackingScreen) {
        Intrinsics.checkNotNullParameter(adsName, "adsName");
        Intrinsics.checkNotNullParameter(trackingScreen, "trackingScreen");
        AdsShowCallback adsShowListener = this.host.getAdsListener();
        if (adsShowListener != null) {
            // The reward signal comes through the two-argument logEvent, which has no extra
            // parameter.
            adsShowListener.onAdsRewarded();
        }
    }
}
