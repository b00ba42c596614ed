/*
 * AdsShowCallback decorator that forwards every callback to the delegate unchanged. A show failure
 * is also tracked as an "ikshowad_track" event. That event records adNetwork "preShow", format
 * "Rewarded", the failure code as a string, and screenName.
 */
package com.google.sdk_bmik;

import listener.AdsShowCallback;
import kotlin.Pair;
import com.google.sdk_bmik.TrackingEventLogger;

public final class TrackingRewardedAdListener implements AdsShowCallback {
    public final AdsShowCallback delegate;
    public final String screenName;

    public TrackingRewardedAdListener(AdsShowCallback adsShowListener, String str) {
        this.delegate = adsShowListener;
        this.screenName = str;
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
        // The delegate hears of the failure before the event is tracked. For example, code 3 is
        // sent as "3".
        TrackingEventLogger.trackEvent(null, "ikshowad_track", new Pair("adNetwork", "preShow"), new Pair("adFormat", "Rewarded"), new Pair("code", String.valueOf(i)), new Pair("screen", this.screenName));
    }
}
