/*
 * Decorates a rewarded-ad show callback. Every event is passed to the delegate, and a show failure
 * is also tracked as an ikshowad_track event with adNetwork preShow, the error code and the screen
 * name.
 */
package com.google.sdk_bmik;

import listener.AdsShowCallback;
import kotlin.Pair;
import com.google.sdk_bmik.TrackingEventLogger;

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
        // The tracking event is sent only after the delegate has been told, and trackEvent
        // receives null as its first argument.
        TrackingEventLogger.trackEvent(null, "ikshowad_track", new Pair("adNetwork", "preShow"), new Pair("adFormat", "Rewarded"), new Pair("code", String.valueOf(errorCode)), new Pair("screen", screen));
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
