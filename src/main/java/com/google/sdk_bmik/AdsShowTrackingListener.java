/*
 * Wraps a show callback, passing every event straight to the delegate and, when showing fails,
 * also logging a tracking event tagged with the screen name.
 */
package com.google.sdk_bmik;

import listener.AdsShowCallback;
import kotlin.Pair;
import com.google.sdk_bmik.TrackingEventLogger;

public final class AdsShowTrackingListener implements AdsShowCallback {

    public final AdsShowCallback delegate;

    public final String screen;

    public AdsShowTrackingListener(AdsShowCallback adsShowListener, String str) {
        this.delegate = adsShowListener;
        this.screen = str;
    }

    @Override
    public final void onAdShowed() {
        this.delegate.onAdShowed();
    }

    @Override
    public final void onAdsDismiss() {
        this.delegate.onAdsDismiss();
    }

    @Override
    public final void onAdsRewarded() {
        this.delegate.onAdsRewarded();
    }

    @Override
    public final void onAdsShowFail(int i) {
        this.delegate.onAdsShowFail(i);
        // Logged after the delegate has run, with adNetwork preShow, adFormat Rewarded and the
        // failure code as text, so code 3 is sent as "3".
        TrackingEventLogger.trackEvent(null, "ikshowad_track", new Pair("adNetwork", "preShow"),
                new Pair("adFormat", "Rewarded"), new Pair("code", String.valueOf(i)),
                new Pair("screen", this.screen));
    }
}
