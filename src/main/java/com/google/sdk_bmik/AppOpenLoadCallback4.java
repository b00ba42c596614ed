/*
 * Receives the result of one app-open ad load request and fans it out. On success the ad is stored
 * in the manager's loaded list, the list is sorted, and the caller is told it is ready. On failure
 * the manager's loading state is reset and the caller is told the load failed. Both paths report a
 * string status through loadCallback ("loaded" or "load_fail"), log an ads action and send an
 * AD_LOG_TRACK event with the time elapsed since startTime. Each loaded ad gets a paid-event
 * listener that forwards its revenue through trackPaidEvent.
 */
package com.google.sdk_bmik;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.meltato.android.sdk.model.dto.ActionAdsName;
import com.meltato.android.sdk.model.dto.ActionWithAds;
import com.meltato.android.sdk.model.dto.AdsPlatformFormatName;
import com.meltato.android.sdk.model.dto.AdsPlatformName;
import com.meltato.android.sdk.model.dto.AdsScriptName;
import com.meltato.android.sdk.model.dto.AdsType;
import com.meltato.android.sdk.model.dto.OpenAdsLoadedItem;
import com.meltato.android.sdk.model.dto.StatusAdsResult;
import com.meltato.android.sdk.model.dto.TrackingEventName;
import com.meltato.android.sdk.utils.IkmSdkUtils;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import app.ads.core.SdkApplication;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import java.util.Arrays;
import java.util.List;

public final class AppOpenLoadCallback4 extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenAdManager manager;
    public final AdsCallback callback;
    public final Function1 loadCallback;
    public final String adPlacement;
    public final String adName;
    public final long requestTime;
    public final AdsScriptName scriptName;
    public final long startTime;
    /**
     * Set to 1 by the constructor for every ad this callback handles; it is stored in the loaded
     * item and reported in both tracking events.
     */
    public final int priority;
    public final String adUnitId;
    public final String adSource;

    public AppOpenLoadCallback4(AppOpenAdManager openAdsManager, AdsCallback adLoadCallback, Function1 onLoadResult, String str, String str2, long j, AdsScriptName adsScriptName, long j2, String str3, String str4) {
        this.manager = openAdsManager;
        this.callback = adLoadCallback;
        this.loadCallback = onLoadResult;
        this.adPlacement = str;
        this.adName = str2;
        this.requestTime = j;
        this.scriptName = adsScriptName;
        this.startTime = j2;
        this.priority = 1;
        this.adUnitId = str3;
        this.adSource = str4;
    }

    @Override
    public final void onAdLoaded(AppOpenAd appOpenAd) {
        DebugLog.logDebug("AppOpenAdmob onAdLoaded ");
        super.onAdLoaded(appOpenAd);
        // Sets the manager's loaded flag to false as soon as a successful result arrives, before
        // the new item is queued.
        this.manager.loaded = false;
        this.loadCallback.invoke("loaded");
        // The listener is attached here, so revenue for this ad is reported whenever the SDK fires
        // a paid event later, including after the ad is shown.
        appOpenAd.setOnPaidEventListener(adValue -> trackPaidEvent(appOpenAd, adValue));
        // The item records the request time, the fixed priority, the load completion time and the
        // ad source, so the manager can choose among several cached ads.
        this.manager.loadedAds.add(
                new OpenAdsLoadedItem(this.requestTime, appOpenAd, this.priority, System.currentTimeMillis(), "ads_normal", this.adSource));
        BaseAdsManager baseAdsManager = this.manager;
        try {
            List list = baseAdsManager.loadedAds;
            // Sorting is only needed once at least two ads are cached; an exception from the
            // comparator is logged, so it cannot stop the ready callback below.
            if (list.size() > 1) {
                kotlin.collections.CollectionsKt.sortWith(list, new LoadedPriorityComparator());
            }
        } catch (Throwable th) {
            TrackingEventLogger.logException(th);
        }
        AdsCallback adLoadCallback = this.callback;
        if (adLoadCallback != null) {
            adLoadCallback.onReady();
        }
        TrackingEventLogger.trackAdsAction(ActionAdsName.OPEN, StatusAdsResult.LOADED, this.adPlacement, ActionWithAds.LOAD_ADS, this.adName, this.requestTime, this.scriptName.getValue());
        Pair[] pairs = {
                new Pair("time", String.valueOf(IkmSdkUtils.getElapsedTime(this.startTime))), new Pair("priority", String.valueOf(this.priority)), new Pair("adStatus", StatusAdsResult.LOADED.getValue()), new Pair("adUnitId", kotlin.text.StringsKt.trim((CharSequence) this.adUnitId).toString()), new Pair("adFormat", AdsType.OPEN_AD.getValue()), new Pair("scriptName", this.scriptName.getValue()), new Pair("adName", this.adName)};
        // The copy has the array's own length, so all seven pairs are sent; adUnitId is trimmed,
        // so surrounding whitespace in the configured id does not reach the report.
        TrackingEventLogger.trackCustomEvent(SdkApplication.instance, TrackingEventName.AD_LOG_TRACK.getValue(), Arrays.copyOf(pairs, 7));
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // The manager's loading state is reset before any listener is called, so listeners already
        // see it cleared.
        this.manager.resetLoading();
        AdsCallback adLoadCallback = this.callback;
        if (adLoadCallback != null) {
            adLoadCallback.onStateChanged(false);
        }
        this.loadCallback.invoke("load_fail");
        DebugLog.logError("AppOpenAdmob fetchAdNormal onAdFailedToLoad:" + loadAdError + " ");
        TrackingEventLogger.trackAdsAction(
                ActionAdsName.OPEN,
                StatusAdsResult.LOAD_FAIL,
                this.adPlacement,
                ActionWithAds.LOAD_ADS,
                this.adName,
                this.requestTime,
                this.scriptName.getValue()
        );
        Pair[] pairs = {
                new Pair("time", String.valueOf(IkmSdkUtils.getElapsedTime(this.startTime))),
                new Pair("priority", String.valueOf(this.priority)),
                new Pair("adStatus", StatusAdsResult.LOAD_FAIL.getValue()),
                new Pair("message", loadAdError.getMessage()),
                new Pair("errorCode", String.valueOf(loadAdError.getCode())),
                new Pair("adUnitId", kotlin.text.StringsKt.trim((CharSequence) this.adUnitId).toString()),
                new Pair("adFormat", AdsType.OPEN_AD.getValue()),
                new Pair("scriptName", this.scriptName.getValue()),
                new Pair("adName", this.adName)
        };
        // Nine pairs are sent as one event, including the SDK's error message and numeric code.
        TrackingEventLogger.trackCustomEvent(SdkApplication.instance, TrackingEventName.AD_LOG_TRACK.getValue(), Arrays.copyOf(pairs, 9));
    }

    /**
     * Converts the SDK's micro-unit value to currency units (1,500,000 micros becomes 1.5) and
     * reports it twice: to Adjust under the admob_sdk source, and to the internal tracker with the
     * ad unit and the mediation adapter class, or "unknown" when the SDK gives none.
     */
    public static final void trackPaidEvent(AppOpenAd appOpenAd, AdValue adValue) {
        DebugLog.logDebug("AppOpenAdmob OnPaidEventListener ");
        AdjustAdRevenue adjustAdRevenue = new AdjustAdRevenue("admob_sdk");
        adjustAdRevenue.setRevenue(((double) adValue.getValueMicros()) / 1000000.0d, adValue.getCurrencyCode());
        Adjust.trackAdRevenue(adjustAdRevenue);
        String mediationAdapterClassName = appOpenAd.getResponseInfo().getMediationAdapterClassName();
        TrackingEventLogger.trackAdRevenue(
                AdsPlatformName.AD_MOB,
                "Admob",
                ((double) adValue.getValueMicros()) / 1000000.0d,
                adValue.getCurrencyCode(),
                appOpenAd.getAdUnitId(),
                mediationAdapterClassName == null ? "unknown" : mediationAdapterClassName,
                AdsPlatformFormatName.OPEN_AD,
                "Open_Ad"
        );
    }
}
