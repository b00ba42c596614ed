package com.google.sdk_bmik;

import callbacks.AdsShowCallback;
import kotlinbase.TrackingParam;
import tracking.AdsTracker;

/**
 * Forwards every show event to the delegate, and records a tracking event for a show failure.
 */
public final class RewardedShowCallback implements AdsShowCallback {
    public final AdsShowCallback delegate;
    public final String screen;

    public RewardedShowCallback(AdsShowCallback delegate, String screen) {
        this.delegate = delegate;
        this.screen = screen;
    }

    @Override
    public void onAdsShowFail(int errorCode) {
        delegate.onAdsShowFail(errorCode);
        // The event is recorded after the delegate is told, tagged as a preShow failure for the
        // given screen, with the error code.
        AdsTracker.trackEvent(null, "ikshowad_track", new TrackingParam("adNetwork", "preShow"), new TrackingParam("adFormat", "Rewarded"), new TrackingParam("code", String.valueOf(errorCode)), new TrackingParam("screen", screen));
    }

    @Override
    public void onAdShowed() {
        delegate.onAdShowed();
    }

    @Override
    public void onAdsRewarded() {
        delegate.onAdsRewarded();
    }

    @Override
    public void onAdsDismiss() {
        delegate.onAdsDismiss();
    }
}
