/*
 * Records ad lifecycle events for one fixed action kind and remembers the latest ad name, screen
 * and extra info. Each event method overwrites a stored field only when its argument is non-blank,
 * then sends the stored values with a fixed status to TrackingEventLogger.trackAction. Start,
 * loaded and load-fail events are tagged LOAD_ADS; closed, impression, show-fail, showed and
 * clicked are tagged SHOW_ADS. Because the fields persist between calls, a blank argument reuses
 * whatever an earlier call stored.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.ActionAdsName;
import com.meltato.android.sdk.model.dto.ActionWithAds;
import com.meltato.android.sdk.model.dto.StatusAdsResult;

import kotlin.text.StringsKt;

public abstract class AdsTrackingBase extends AdsEventBase {

    /**
     * Fixed per instance and sent with every event.
     */
    public final ActionAdsName actionAdsName;

    /**
     * Replaced by any event call whose adsName is non-blank; otherwise the value from the
     * constructor or an earlier call is reused.
     */
    public String adsName;

    /**
     * Only a non-null, non-blank extraInfo argument replaces it, so a null argument keeps the
     * previous text.
     */
    public String extraInfo;

    /**
     * Follows the same carry-over rule as adsName. For example, onAdLoadFail("", "home", null)
     * keeps the stored ad name and extra info but switches the screen to "home" before logging
     * LOAD_FAIL.
     */
    public String trackingScreen;

    public AdsTrackingBase(String trackingScreen, ActionAdsName actionAdsName, String adsName, String extraInfo) {
        this.trackingScreen = trackingScreen;
        this.actionAdsName = actionAdsName;
        this.adsName = adsName;
        this.extraInfo = extraInfo;
    }

    /**
     * Unlike the other event methods this one takes no extra info, so the event carries whatever
     * extraInfo already holds.
     */
    public final void startLoad(String adsName, String trackingScreen) {
        // adsName and trackingScreen go straight to isBlank with no null test, unlike extraInfo in
        // the other methods.
        if (!StringsKt.isBlank(adsName)) {
            this.adsName = adsName;
        }
        if (!StringsKt.isBlank(trackingScreen)) {
            this.trackingScreen = trackingScreen;
        }
        if (!StringsKt.isBlank("")) {
            this.extraInfo = "";
        }
        // START_LOAD paired with LOAD_ADS marks the beginning of a load.
        TrackingEventLogger.trackAction(this.actionAdsName, StatusAdsResult.START_LOAD, this.trackingScreen, ActionWithAds.LOAD_ADS, this.adsName, this.extraInfo);
    }

    public final void onAdClosed(String adsName, String trackingScreen, String extraInfo) {
        if (!StringsKt.isBlank(adsName)) {
            this.adsName = adsName;
        }
        if (!StringsKt.isBlank(trackingScreen)) {
            this.trackingScreen = trackingScreen;
        }
        // extraInfo is null-checked first, so a null argument leaves the stored value unchanged.
        if (!(extraInfo == null || StringsKt.isBlank(extraInfo))) {
            this.extraInfo = extraInfo;
        }
        TrackingEventLogger.trackAction(this.actionAdsName, StatusAdsResult.CLOSE, this.trackingScreen, ActionWithAds.SHOW_ADS, this.adsName, this.extraInfo);
    }

    public final void onAdImpression(String adsName, String trackingScreen, String extraInfo) {
        if (!StringsKt.isBlank(adsName)) {
            this.adsName = adsName;
        }
        if (!StringsKt.isBlank(trackingScreen)) {
            this.trackingScreen = trackingScreen;
        }
        if (!(extraInfo == null || StringsKt.isBlank(extraInfo))) {
            this.extraInfo = extraInfo;
        }
        TrackingEventLogger.trackAction(this.actionAdsName, StatusAdsResult.IMPRESSION, this.trackingScreen, ActionWithAds.SHOW_ADS, this.adsName, this.extraInfo);
    }

    public final void onAdLoadFail(String adsName, String trackingScreen, String extraInfo) {
        if (!StringsKt.isBlank(adsName)) {
            this.adsName = adsName;
        }
        if (!StringsKt.isBlank(trackingScreen)) {
            this.trackingScreen = trackingScreen;
        }
        if (!(extraInfo == null || StringsKt.isBlank(extraInfo))) {
            this.extraInfo = extraInfo;
        }
        // LOAD_FAIL shares the LOAD_ADS tag with START_LOAD and LOADED, so load outcomes group
        // with their start.
        TrackingEventLogger.trackAction(this.actionAdsName, StatusAdsResult.LOAD_FAIL, this.trackingScreen, ActionWithAds.LOAD_ADS, this.adsName, this.extraInfo);
    }

    public final void onAdLoadedTrack(String adsName, String trackingScreen, String extraInfo) {
        if (!StringsKt.isBlank(adsName)) {
            this.adsName = adsName;
        }
        if (!StringsKt.isBlank(trackingScreen)) {
            this.trackingScreen = trackingScreen;
        }
        if (!(extraInfo == null || StringsKt.isBlank(extraInfo))) {
            this.extraInfo = extraInfo;
        }
        TrackingEventLogger.trackAction(this.actionAdsName, StatusAdsResult.LOADED, this.trackingScreen, ActionWithAds.LOAD_ADS, this.adsName, this.extraInfo);
    }

    public final void onAdShowFail(String adsName, String trackingScreen, String extraInfo) {
        if (!StringsKt.isBlank(adsName)) {
            this.adsName = adsName;
        }
        if (!StringsKt.isBlank(trackingScreen)) {
            this.trackingScreen = trackingScreen;
        }
        if (!(extraInfo == null || StringsKt.isBlank(extraInfo))) {
            this.extraInfo = extraInfo;
        }
        TrackingEventLogger.trackAction(this.actionAdsName, StatusAdsResult.SHOW_FAIL, this.trackingScreen, ActionWithAds.SHOW_ADS, this.adsName, this.extraInfo);
    }

    public final void onAdShowed(String adsName, String trackingScreen, String extraInfo) {
        if (!StringsKt.isBlank(adsName)) {
            this.adsName = adsName;
        }
        if (!StringsKt.isBlank(trackingScreen)) {
            this.trackingScreen = trackingScreen;
        }
        if (!(extraInfo == null || StringsKt.isBlank(extraInfo))) {
            this.extraInfo = extraInfo;
        }
        // This reports SHOWED only; impressions arrive separately through onAdImpression.
        TrackingEventLogger.trackAction(this.actionAdsName, StatusAdsResult.SHOWED, this.trackingScreen, ActionWithAds.SHOW_ADS, this.adsName, this.extraInfo);
    }

    public final void onAdClicked(String adsName, String trackingScreen, String extraInfo) {
        if (!StringsKt.isBlank(adsName)) {
            this.adsName = adsName;
        }
        if (!StringsKt.isBlank(trackingScreen)) {
            this.trackingScreen = trackingScreen;
        }
        if (!(extraInfo == null || StringsKt.isBlank(extraInfo))) {
            this.extraInfo = extraInfo;
        }
        TrackingEventLogger.trackAction(this.actionAdsName, StatusAdsResult.CLICKED, this.trackingScreen, ActionWithAds.SHOW_ADS, this.adsName, this.extraInfo);
    }
}
