/*
 * Translates AppLovin MAX interstitial callbacks into calls on the SDK tracking callback, always
 * tagging them with the MAX ad name and this listener's script name. Display-side events read the
 * screen from the second element of the manager's default pair at each call. Load events use the
 * screen fixed at construction. Load success and failure also send an AD_LOG_TRACK event with the
 * elapsed time since loadStartTime, priority "0", the trimmed unit id and the constant
 * INTERSTITIAL_MAX_INAPP_NORMAL as script name.
 */
package com.google.sdk_bmik;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.meltato.android.sdk.model.dto.AdsName;
import com.meltato.android.sdk.model.dto.AdsScriptName;
import com.meltato.android.sdk.model.dto.AdsType;
import com.meltato.android.sdk.model.dto.StatusAdsResult;
import com.meltato.android.sdk.model.dto.TrackingEventName;
import com.meltato.android.sdk.utils.IkmSdkUtils;

import app.ads.core.SdkApplication;
import kotlin.Pair;
import com.google.sdk_bmik.DebugLog;
import kotlin.text.StringsKt;

public final class InterstitialMaxListener implements MaxAdListener {

    /**
     * Queried for its default pair on every display callback, so the screen reflects the pair at
     * that moment.
     */
    public final MaxInterstitialManager adHolder;

    public final String adUnitId;

    public final String placement;

    /**
     * Start of the load, used only to compute elapsed time in the AD_LOG_TRACK events.
     */
    public final long loadStartTime;

    public final AdsScriptName scriptName;

    public final String trackingScreen;

    public final AdsTrackingCallback trackingEvents;

    public InterstitialMaxListener(String placement, MaxInterstitialCallback fullScreenContentCallback, String trackingScreen, AdsScriptName adsScriptName, long loadStartTime, String adUnitId, MaxInterstitialManager adHolder) {
        this.placement = placement;
        this.trackingEvents = fullScreenContentCallback;
        this.trackingScreen = trackingScreen;
        this.scriptName = adsScriptName;
        this.loadStartTime = loadStartTime;
        this.adUnitId = adUnitId;
        this.adHolder = adHolder;
    }

    @Override
    public final void onAdClicked(MaxAd maxAd) {
        // The pair's second element is cast to String; a non-String value there would throw
        // ClassCastException.
        this.trackingEvents.onAdClicked(AdsName.AD_MAX.getValue(), (String) this.adHolder.defaultPair.getSecond(), this.scriptName.getValue());
    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        this.trackingEvents.onAdShowFailed(AdsName.AD_MAX.getValue(), (String) this.adHolder.getDefaultPair().getSecond(), this.scriptName.getValue());
        DebugLog.log("InterstitialMax onAdDisplayFailed MAX:" + this.placement);
    }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {
        DebugLog.log("InterstitialMax onAdDisplayed MAX:" + this.placement);
        this.trackingEvents.onAdShowed(AdsName.AD_MAX.getValue(), (String) this.adHolder.getDefaultPair().getSecond(), this.scriptName.getValue());
        // One display is reported twice, first as showed and then as an impression, so both counts
        // rise together.
        this.trackingEvents.onAdImpression(AdsName.AD_MAX.getValue(), (String) this.adHolder.getDefaultPair().getSecond(), this.scriptName.getValue());
    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
        this.trackingEvents.onAdDismissed(AdsName.AD_MAX.getValue(), (String) this.adHolder.getDefaultPair().getSecond(), this.scriptName.getValue());
        DebugLog.log("InterstitialMax onAdHidden MAX:" + this.placement);
    }

    @Override
    public final void onAdLoadFailed(String unitId, MaxError maxError) {
        // Load outcomes use the screen given at construction, not the default pair.
        this.trackingEvents.onAdLoadFailed(AdsName.AD_MAX.getValue(), this.trackingScreen, this.scriptName.getValue());
        // The error is appended through its string form.
        DebugLog.log("InterstitialMax onAdLoadFailed MAX:" + this.placement + ",error:" + maxError);
        // A null unit id is logged as an empty string; otherwise surrounding whitespace is
        // trimmed, so " abc " becomes "abc".
        TrackingEventLogger.trackEvent(SdkApplication.instance, TrackingEventName.AD_LOG_TRACK.getValue(), new Pair("time", String.valueOf(IkmSdkUtils.elapsedTime(this.loadStartTime))), new Pair("priority", "0"), new Pair("adStatus", StatusAdsResult.LOAD_FAIL.getValue()), new Pair("message", maxError.getMessage()), new Pair("errorCode", String.valueOf(maxError.getCode())), new Pair("adUnitId", this.adUnitId != null ? StringsKt.trim(this.adUnitId).toString() : ""), new Pair("adFormat", AdsType.FULL_AD.getValue()), new Pair("scriptName", AdsScriptName.INTERSTITIAL_MAX_INAPP_NORMAL.getValue()), new Pair("adName", AdsName.AD_MAX.getValue()));
    }

    @Override
    public final void onAdLoaded(MaxAd maxAd) {
        DebugLog.log("InterstitialMax onAdLoaded MAX:" + this.placement);
        this.trackingEvents.onAdLoaded(AdsName.AD_MAX.getValue(), this.trackingScreen, this.scriptName.getValue());
        // Carries the same fields as the failure event, minus the message and error code.
        TrackingEventLogger.trackEvent(SdkApplication.instance, TrackingEventName.AD_LOG_TRACK.getValue(), new Pair<>("time", String.valueOf(IkmSdkUtils.elapsedTime(this.loadStartTime))), new Pair<>("priority", "0"), new Pair<>("adStatus", StatusAdsResult.LOADED.getValue()), new Pair<>("adUnitId", this.adUnitId != null ? StringsKt.trim(this.adUnitId).toString() : ""), new Pair<>("adFormat", AdsType.FULL_AD.getValue()), new Pair<>("scriptName", AdsScriptName.INTERSTITIAL_MAX_INAPP_NORMAL.getValue()), new Pair<>("adName", AdsName.AD_MAX.getValue()));
    }
}
