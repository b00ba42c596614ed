/*
 * Delegates every show callback to the wrapped listener unchanged, without a null check on it. On
 * a show failure it first notifies that listener, then logs an ikshowad_track event labelled as a
 * pre-show Rewarded failure, with the code as a string and the screen name.
 */
package com.google.sdk_bmik;

import listeners.AdsShowListener;
import trackers.AdsTracker;

/**
 * AdsShowListener that wraps another listener and additionally tracks
 * show failures of rewarded ads.
 */
public final class ShowAdListenerWrapper implements AdsShowListener {

    public final AdsShowListener listener;
    public final String screenName;

    public ShowAdListenerWrapper(
            AdsShowListener listener,
            String screenName) {

        this.listener = listener;
        this.screenName = screenName;

    }

    @Override
    public void onAdsRewarded() {

        listener.onAdsRewarded();

    }

    @Override
    public void onAdShowed() {

        listener.onAdShowed();

    }

    @Override
    public void onAdsDismiss() {

        listener.onAdsDismiss();

    }

    @Override
    public void onAdsShowFail(int failCode) {

        listener.onAdsShowFail(failCode);

        // The event is logged after forwarding, so an exception thrown by the wrapped listener
        // skips it.
        AdsTracker.logEvent(
                null,
                "ikshowad_track",
                new basics.Pair("adNetwork", "preShow"),
                new basics.Pair("adFormat", "Rewarded"),
                new basics.Pair("code", String.valueOf(failCode)),
                new basics.Pair("screen", screenName)
        );

    }

}
