/*
 * Handles the result of loading a default app-open ad for an AppOpenAdManager. On failure it
 * clears the manager's default-loading flag, reports false to the optional AdsCallback and logs
 * the error. On success it clears the same flag, attaches a paid-event handler, appends the ad to
 * the manager's loadedAds list, re-sorts that list and then notifies the callback. Both paths send
 * an ads-action event and an AD_LOG_TRACK custom event with the time elapsed since startTime, and
 * the static trackAppOpenRevenue turns a paid event into revenue reports.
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

import com.google.sdk_bmik.TrackingEventLogger;
import app.ads.core.SdkApplication;
import kotlin.collections.CollectionsKt;
import kotlin.Pair;
import app.ads2.PaidEventHandler;
import kotlin.text.StringsKt;

import java.util.List;

public final class AppOpenDefaultLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenAdManager adManager;
    /**
     * Optional; both load paths skip it when it is null.
     */
    public final AdsCallback callback;
    public final String screenName;
    public final String adName;
    /**
     * This value is sent as the priority in trackAdsAction and stored as the loaded item's
     * priority, but both AD_LOG_TRACK events report a fixed "0" instead.
     */
    public final long priority;
    public final String source = "from_single_default";
    /**
     * Passed to getElapsedTime to produce the "time" value of both log events.
     */
    public final long startTime;
    /**
     * Trimmed before it is logged, so surrounding whitespace never reaches the event.
     */
    public final String adUnitId;

    public AppOpenDefaultLoadCallback(AppOpenAdManager appOpenAdManager, AdsCallback adsCallback, String str, String str2, long j6, long j10, String str3) {
        this.adManager = appOpenAdManager;
        this.callback = adsCallback;
        this.screenName = str;
        this.adName = str2;
        this.priority = j6;
        this.startTime = j10;
        this.adUnitId = str3;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError p0) {
        super.onAdFailedToLoad(p0);
        // The flag is cleared before the callback runs, on both the failure and success paths, so
        // code reacting to the callback sees no default load in progress.
        this.adManager.setLoadingDefault(false);
        AdsCallback adsCallback = this.callback;
        if (adsCallback != null) {
            adsCallback.onResult(false);
        }
        DebugLog.logError("AppOpenAdmob loadDefaultAds onAdFailedToLoad " + p0);
        ActionAdsName actionAdsName = ActionAdsName.OPEN;
        StatusAdsResult statusAdsResult = StatusAdsResult.LOAD_FAIL;
        TrackingEventLogger.trackAdsAction(actionAdsName, statusAdsResult, this.screenName, ActionWithAds.LOAD_ADS, this.adName, this.priority, AdsScriptName.OPEN_ADMOB_DEFAULT_NORMAL.getValue());
        // The failure event adds the SDK's message and numeric error code to the fields that the
        // success event carries.
        TrackingEventLogger.trackCustomEvent(SdkApplication.instance, TrackingEventName.AD_LOG_TRACK.getValue(), new Pair[]{new Pair("time", String.valueOf(IkmSdkUtils.getElapsedTime(this.startTime))), new Pair("priority", "0"), new Pair("adStatus", statusAdsResult.getValue()), new Pair("message", p0.getMessage()), new Pair("errorCode", String.valueOf(p0.getCode())), new Pair("adUnitId", StringsKt.trim(this.adUnitId).toString()), new Pair("adFormat", AdsType.OPEN_AD.getValue()), new Pair("scriptName", AdsScriptName.OPEN_ADMOB_DEFAULT_NORMAL.getValue()), new Pair("adName", this.adName)});
    }

    @Override
    public void onAdLoaded(AppOpenAd p0) {
        DebugLog.log("AppOpenAdmob loadDefaultAds onAdLoaded ");
        super.onAdLoaded(p0);
        this.adManager.setLoadingDefault(false);
        // The handler is registered before the ad is stored or announced, so every paid event the
        // ad raises after this point is reported.
        p0.setOnPaidEventListener(new PaidEventHandler(p0, 7));
        // The item records the priority, the ad, a zero, the load time in ms, an "ads_normal"
        // label and the source tag. loadedAds is a field of the manager, so this changes the
        // manager's state directly.
        this.adManager.loadedAds.add(new OpenAdsLoadedItem(this.priority, p0, 0, System.currentTimeMillis(), "ads_normal", this.source));
        AppOpenAdManager appOpenAdManager = this.adManager;
        try {
            List list = appOpenAdManager.loadedAds;
            // A list with one element needs no sorting. Any exception from the sort is logged and
            // swallowed, so the callback and tracking below still run.
            if (list.size() > 1) {
                CollectionsKt.sortWith(list, new LoadedPriorityComparator());
            }
        } catch (Throwable th2) {
            TrackingEventLogger.logException(th2);
        }
        AdsCallback adsCallback = this.callback;
        if (adsCallback != null) {
            // This runs after the sort, so a callback that reads loadedAds already sees the new ad
            // in order.
            adsCallback.onAdsLoaded();
        }
        ActionAdsName actionAdsName = ActionAdsName.OPEN;
        StatusAdsResult statusAdsResult = StatusAdsResult.LOADED;
        TrackingEventLogger.trackAdsAction(actionAdsName, statusAdsResult, this.screenName, ActionWithAds.LOAD_ADS, this.adName, this.priority, AdsScriptName.OPEN_ADMOB_DEFAULT_NORMAL.getValue());
        TrackingEventLogger.trackCustomEvent(SdkApplication.instance, TrackingEventName.AD_LOG_TRACK.getValue(), new Pair[]{new Pair("time", String.valueOf(IkmSdkUtils.getElapsedTime(this.startTime))), new Pair("priority", "0"), new Pair("adStatus", statusAdsResult.getValue()), new Pair("adUnitId", StringsKt.trim(this.adUnitId).toString()), new Pair("adFormat", AdsType.OPEN_AD.getValue()), new Pair("scriptName", AdsScriptName.OPEN_ADMOB_DEFAULT_NORMAL.getValue()), new Pair("adName", this.adName)});
    }

    // Reports the paid event's revenue to Adjust and to the SDK tracker.
    public static final void trackAppOpenRevenue(AppOpenAd appOpenAd, AdValue adValue) {
        DebugLog.log("AppOpenAdmob OnPaidEventListener ");
        AdjustAdRevenue adjustAdRevenue = new AdjustAdRevenue("admob_sdk");
        // Micros are divided by 1E06 as a double, so 1,250,000 micros gives 1.25 in the ad's
        // currency; the same value goes to both reports.
        adjustAdRevenue.setRevenue(adValue.getValueMicros() / 1E06, adValue.getCurrencyCode());
        Adjust.trackAdRevenue(adjustAdRevenue);
        AdsPlatformName adsPlatformName = AdsPlatformName.AD_MOB;
        double revenue = adValue.getValueMicros() / 1E06;
        String currencyCode = adValue.getCurrencyCode();
        String unitId = appOpenAd.getAdUnitId();
        String mediationAdapterClassName = appOpenAd.getResponseInfo().getMediationAdapterClassName();
        // A null mediation adapter class name is reported as "unknown"; getResponseInfo is used
        // without a null check.
        TrackingEventLogger.trackAdRevenue(adsPlatformName, "Admob", revenue, currencyCode, unitId,
                mediationAdapterClassName == null ? "unknown" : mediationAdapterClassName,
                AdsPlatformFormatName.OPEN_AD, "Open_Ad");
    }
}
