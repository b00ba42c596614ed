/*
 * Listens to one MAX rewarded ad, with the placement, both ad unit ids and the load start time
 * fixed at construction, so every callback reads the same values and none changes them. Each
 * handled callback first calls a tracker method and then records an action keyed by adUnitId; the
 * two load callbacks then send a custom event keyed by the trimmed raw id instead. Video start and
 * completion callbacks are ignored.
 */
package com.google.sdk_bmik;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.meltato.android.sdk.model.dto.ActionAdsName;
import com.meltato.android.sdk.model.dto.ActionWithAds;
import com.meltato.android.sdk.model.dto.AdsName;
import com.meltato.android.sdk.model.dto.AdsScriptName;
import com.meltato.android.sdk.model.dto.AdsType;
import com.meltato.android.sdk.model.dto.StatusAdsResult;
import com.meltato.android.sdk.model.dto.TrackingEventName;
import com.meltato.android.sdk.utils.IkmSdkUtils;

import app.ads.core.SdkApplication;

import java.util.Arrays;

import kotlin.Pair;
import kotlin.text.StringsKt;
import com.google.sdk_bmik.TrackingEventLogger;

/**
 * Turns AppLovin MAX rewarded callbacks into tracker calls and TrackingEventLogger actions. Every action is
 * tagged with the AD_MAX name and the REWARDED_MAX_NORMAL script. Load outcomes also send an
 * AD_LOG_TRACK custom event.
 */
public final class MaxRewardedTrackingListener implements MaxRewardedAdListener {
    /**
     * Id passed to every trackAdsAction call and to most tracker calls.
     */
    public final String adUnitId;

    public final String placement;

    /**
     * Untrimmed id used only in the custom load events; it may be null.
     */
    public final String rawAdUnitId;

    /**
     * Passed through IkmSdkUtils.k to fill the time field of both custom load events.
     */
    public final long loadStartTime;

    public final AdEventCallback tracker;

    /**
     * Arguments map as str to placement, str2 to adUnitId, j to loadStartTime and str3 to
     * rawAdUnitId.
     */
    public MaxRewardedTrackingListener(AdsEventListener adsEventListener,
            String str,
            String str2,
            long j,
            String str3) {
        this.tracker = adsEventListener;
        this.placement = str;
        this.adUnitId = str2;
        this.loadStartTime = j;
        this.rawAdUnitId = str3;
    }

    @Override
    public final void onAdClicked(MaxAd maxAd) {
        // A click reaches the tracker through logAdFailed and is then recorded as a CLICKED show
        // action.
        this.tracker.logAdFailed(this.placement, AdsName.AD_MAX.getValue(), this.adUnitId);
        TrackingEventLogger.trackAdsAction(ActionAdsName.REWARDED, StatusAdsResult.CLICKED, this.adUnitId, ActionWithAds.SHOW_ADS,
                new Pair("ads_name", AdsName.AD_MAX.getValue()),
                new Pair("script_name", AdsScriptName.REWARDED_MAX_NORMAL.getValue()));
    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        TrackingEventLogger.trackAdsAction(ActionAdsName.REWARDED, StatusAdsResult.SHOW_FAIL, this.adUnitId,
                ActionWithAds.SHOW_ADS, new Pair("ads_name", AdsName.AD_MAX.getValue()),
                new Pair("script_name", AdsScriptName.REWARDED_MAX_NORMAL.getValue()));
        // After the SHOW_FAIL action, the tracker receives the placement in both its first and
        // third arguments.
        this.tracker.logAdClosed(this.placement, AdsName.AD_MAX.getValue(), this.placement);
    }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {
        // Display reaches the tracker as logAdShown before the SHOWED action is recorded.
        this.tracker.logAdShown(this.placement, AdsName.AD_MAX.getValue(), this.adUnitId);
        TrackingEventLogger.trackAdsAction(ActionAdsName.REWARDED, StatusAdsResult.SHOWED, this.adUnitId, ActionWithAds.SHOW_ADS,
                new Pair("ads_name", AdsName.AD_MAX.getValue()),
                new Pair("script_name", AdsScriptName.REWARDED_MAX_NORMAL.getValue()));
    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
        // Hiding the ad reaches the tracker as logAdClicked and is recorded as a CLOSE action.
        this.tracker.logAdClicked(this.placement, AdsName.AD_MAX.getValue(), this.adUnitId);
        TrackingEventLogger.trackAdsAction(ActionAdsName.REWARDED, StatusAdsResult.CLOSE, this.adUnitId, ActionWithAds.SHOW_ADS,
                new Pair("ads_name", AdsName.AD_MAX.getValue()),
                new Pair("script_name", AdsScriptName.REWARDED_MAX_NORMAL.getValue()));
    }

    @Override
    public final void onAdLoadFailed(String str, MaxError maxError) {
        // Load failure is the only callback recorded under LOAD_ADS; the tracker gets logAdError
        // first.
        this.tracker.logAdError(this.placement, AdsName.AD_MAX.getValue(), this.adUnitId);
        // Kept in a local so the action and the adStatus field of the custom event carry the same
        // status.
        StatusAdsResult statusAdsResult = StatusAdsResult.LOAD_FAIL;
        TrackingEventLogger.trackAdsAction(ActionAdsName.REWARDED, statusAdsResult, this.adUnitId, ActionWithAds.LOAD_ADS,
                new Pair("ads_name", AdsName.AD_MAX.getValue()),
                new Pair("script_name", AdsScriptName.REWARDED_MAX_NORMAL.getValue()));
        String rawId = this.rawAdUnitId;
        String trimmedAdUnitId;
        // A null raw id becomes an empty string; otherwise surrounding whitespace is removed, so "
        // abc " becomes "abc".
        if (rawId == null || (trimmedAdUnitId = StringsKt.trim((CharSequence) rawId).toString()) == null) {
            trimmedAdUnitId = "";
        }
        // Nine fields: failure adds message and errorCode from MaxError to the seven sent on
        // success, so code -1 is sent as "-1"; priority is always "0", and the format and script
        // names here differ from the ones on the actions.
        Pair[] pairArr = {new Pair("time", String.valueOf(IkmSdkUtils.k(this.loadStartTime))),
                new Pair("priority", "0"), new Pair("adStatus", statusAdsResult.getValue()),
                new Pair("message", maxError.getMessage()), new Pair("errorCode", String.valueOf(maxError.getCode())),
                new Pair("adUnitId", trimmedAdUnitId),
                new Pair("adFormat", AdsType.REWARD_INTERSTITIAL_AD.getValue()),
                new Pair("scriptName", AdsScriptName.REWARDED_MAX_INTERSTITIAL.getValue()),
                new Pair("adName", AdsName.AD_MAX.getValue())};
        // Arrays.copyOf with the array's own length passes all nine pairs as the varargs.
        TrackingEventLogger.trackCustomEvent(SdkApplication.instance,
                TrackingEventName.AD_LOG_TRACK.getValue(), Arrays.copyOf(pairArr, 9));
    }

    @Override
    public final void onAdLoaded(MaxAd maxAd) {
        // Success reaches the tracker as logAdEvent and is recorded as a LOADED action under
        // SHOW_ADS.
        this.tracker.logAdEvent(this.placement, AdsName.AD_MAX.getValue(), this.adUnitId);
        StatusAdsResult statusAdsResult = StatusAdsResult.LOADED;
        TrackingEventLogger.trackAdsAction(ActionAdsName.REWARDED, statusAdsResult, this.adUnitId, ActionWithAds.SHOW_ADS,
                new Pair("ads_name", AdsName.AD_MAX.getValue()),
                new Pair("script_name", AdsScriptName.REWARDED_MAX_NORMAL.getValue()));
        String rawId = this.rawAdUnitId;
        String trimmedAdUnitId;
        if (rawId == null || (trimmedAdUnitId = StringsKt.trim((CharSequence) rawId).toString()) == null) {
            trimmedAdUnitId = "";
        }
        // Same layout as the failure event minus message and errorCode, so adStatus, adUnitId and
        // the names line up across both events.
        Pair[] pairArr = {new Pair("time", String.valueOf(IkmSdkUtils.k(this.loadStartTime))),
                new Pair("priority", "0"), new Pair("adStatus", statusAdsResult.getValue()),
                new Pair("adUnitId", trimmedAdUnitId),
                new Pair("adFormat", AdsType.REWARD_INTERSTITIAL_AD.getValue()),
                new Pair("scriptName", AdsScriptName.REWARDED_MAX_INTERSTITIAL.getValue()),
                new Pair("adName", AdsName.AD_MAX.getValue())};
        // The copy length 7 must match the array size; a smaller value would drop trailing pairs
        // such as adName.
        TrackingEventLogger.trackCustomEvent(SdkApplication.instance,
                TrackingEventName.AD_LOG_TRACK.getValue(), Arrays.copyOf(pairArr, 7));
    }

    @Override
    public final void onRewardedVideoCompleted(MaxAd maxAd) {
    }

    @Override
    public final void onRewardedVideoStarted(MaxAd maxAd) {
    }

    @Override
    public final void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {
        // A reward makes two tracker calls and is recorded in TrackingEventLogger with IMPRESSION status.
        this.tracker.logAdLoaded(this.placement, AdsName.AD_MAX.getValue(), this.adUnitId);
        this.tracker.logEvent(this.placement, AdsName.AD_MAX.getValue());
        TrackingEventLogger.trackAdsAction(ActionAdsName.REWARDED, StatusAdsResult.IMPRESSION, this.adUnitId,
                ActionWithAds.SHOW_ADS, new Pair("ads_name", AdsName.AD_MAX.getValue()),
                new Pair("script_name", AdsScriptName.REWARDED_MAX_NORMAL.getValue()));
    }
}
