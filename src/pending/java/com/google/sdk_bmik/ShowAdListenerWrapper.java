package com.google.sdk_bmik;

import listener.AdsShowCallback;
import com.google.sdk_bmik.TrackingEventLogger;

/**
 * AdsShowListener that wraps another listener and additionally tracks
 * show failures of rewarded ads.
 */
public final class ShowAdListenerWrapper implements AdsShowCallback {

    public final AdsShowCallback listener;
    public final String screenName;

    public ShowAdListenerWrapper(
            AdsShowCallback listener,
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

        // The wrapped listener is notified before the event is logged. A null listener throws
        // here, so nothing gets logged.
        listener.onAdsShowFail(failCode);

        // The format is always tagged "Rewarded" and the network "preShow", whatever the wrapped
        // listener serves. The code is sent as a decimal string.
        TrackingEventLogger.logEvent(
                null,
                "ikshowad_track",
                new kotlin.Pair("adNetwork", "preShow"),
                new kotlin.Pair("adFormat", "Rewarded"),
                new kotlin.Pair("code", String.valueOf(failCode)),
                new kotlin.Pair("screen", screenName)
        );

    }

}
