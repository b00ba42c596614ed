/*
 * Receives the outcome of a single app-open ad load from the Google Mobile Ads SDK on behalf of
 * the AppOpenAdManager that began it. On success it attaches a paid-event listener, appends the ad
 * and its load metadata to the manager's shared loaded-ads list, re-sorts that list, clears the
 * manager's loading state and calls onReady. On failure it clears loading state and reports false
 * through onStateChanged. Both paths then log a load-status action and a custom tracking event
 * carrying elapsed time, priority, ad unit and script name. The static trackPaidEvent turns
 * micro-unit revenue into a currency amount and reports it to Adjust and to the SDK's own tracker.
 */
package com.google.sdk_bmik;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.meltato.android.sdk.model.dto.ActionAdsName;
import com.meltato.android.sdk.model.dto.ActionWithAds;
import com.meltato.android.sdk.model.dto.AdsName;
import com.meltato.android.sdk.model.dto.AdsPlatformFormatName;
import com.meltato.android.sdk.model.dto.AdsPlatformName;
import com.meltato.android.sdk.model.dto.AdsScriptName;
import com.meltato.android.sdk.model.dto.AdsType;
import com.meltato.android.sdk.model.dto.OpenAdsItemDetails;
import com.meltato.android.sdk.model.dto.OpenAdsLoadedItem;
import com.meltato.android.sdk.model.dto.StatusAdsResult;
import com.meltato.android.sdk.model.dto.TrackingEventName;
import com.meltato.android.sdk.utils.IkmSdkUtils;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.ads.core.SdkApplication;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import com.google.sdk_bmik.DebugLog;
import app.ads2.PaidEventHandler;
import com.google.sdk_bmik.TrackingEventLogger;

import java.util.ArrayList;

public final class AppOpenLoadListener extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenAdManager loadsManager;
    public final AdsCallback callback;
    public final OpenAdsItemDetails details;
    public final String actionId;
    public final String adName;
    /**
     * Passed unchanged into the loaded item and into the action tracking call.
     */
    public final long loadTime;
    public final AdsScriptName scriptName;
    /**
     * Elapsed time in the tracking events is measured from this value.
     */
    public final long startTime;
    /**
     * Only its sign matters here: a positive value labels the loaded ad as higher priority.
     */
    public final int priorityLevel;
    public final String adsTag;

    /**
     * The AdLoadChain argument is stored only in its AdsCallback role, and it may be null.
     */
    public AppOpenLoadListener(AppOpenAdManager openAdsManager, AdLoadChain adLoadChain, OpenAdsItemDetails openAdsItemDetails, String str, String str2, long j, AdsScriptName adsScriptName, long j2, int i, String str3) {
        super();
        this.loadsManager = openAdsManager;
        this.callback = adLoadChain;
        this.details = openAdsItemDetails;
        this.actionId = str;
        this.adName = str2;
        this.loadTime = j;
        this.scriptName = adsScriptName;
        this.startTime = j2;
        this.priorityLevel = i;
        this.adsTag = str3;
    }

    @Override
    public final void onAdLoaded(AppOpenAd appOpenAd) {
        Intrinsics.checkNotNullParameter(appOpenAd, "p0");
        super.onAdLoaded(appOpenAd);
        appOpenAd.setOnPaidEventListener(new PaidEventHandler(appOpenAd, 6));
        // The label is "ads_higher" for any positive priorityLevel and "ads_normal" otherwise, so
        // a priorityLevel of 0 gives "ads_normal". The current clock time is recorded next to
        // loadTime.
        this.loadsManager.getLoadedAds().add(new OpenAdsLoadedItem(this.loadTime, appOpenAd, this.details.getPriority(), System.currentTimeMillis(), this.priorityLevel > 0 ? "ads_higher" : "ads_normal", this.adsTag));
        BaseAdsManager openAdsManager = this.loadsManager;
        // Keep the cached ads sorted; a failed sort is ignored.
        try {
            ArrayList loadedAds = openAdsManager.getLoadedAds();
            // A list with zero or one entry is left unsorted, since its order cannot change.
            if (loadedAds.size() > 1) {
                CollectionsKt.sortWith(loadedAds, new LoadedPriorityComparator());
            }
        } catch (Throwable th) {
            TrackingEventLogger.logException(th);
        }
        DebugLog.log("AppOpenAdmob loadAdsNext onAdLoaded priority:" + this.details.getPriority());
        // Loading state is cleared before the callback runs, the same ordering the failure path
        // uses.
        this.loadsManager.resetLoading();
        AdsCallback adsCallback = this.callback;
        if (adsCallback != null) {
            adsCallback.onReady();
        }
        TrackingEventLogger.trackAdsAction(ActionAdsName.OPEN, StatusAdsResult.LOADED, this.actionId, ActionWithAds.LOAD_ADS, this.adName, this.loadTime, this.scriptName.getValue());
        // The ad unit id is looked up under the AdMob name, and the format is always reported as
        // the open-ad type.
        TrackingEventLogger.trackCustomEvent(SdkApplication.instance, TrackingEventName.AD_LOG_TRACK.getValue(), new Pair("time", String.valueOf(IkmSdkUtils.getElapsedTime(this.startTime))), new Pair("priority", String.valueOf(this.details.getPriority())), new Pair("adStatus", StatusAdsResult.LOADED.getValue()), new Pair("adUnitId", this.details.adUnitId(AdsName.AD_MOB.getValue())), new Pair("adFormat", AdsType.OPEN_AD.getValue()), new Pair("scriptName", this.scriptName.getValue()), new Pair("adName", this.adName));
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "p0");
        super.onAdFailedToLoad(loadAdError);
        // Nothing is added to the loaded list on failure; only the loading state is cleared.
        this.loadsManager.resetLoading();
        AdsCallback adsCallback = this.callback;
        if (adsCallback != null) {
            // false tells the callback that this load produced no ad.
            adsCallback.onStateChanged(false);
        }
        DebugLog.logError("AppOpenAdmob loadAdsNext onAdFailedToLoad priority:" + this.details.getPriority());
        TrackingEventLogger.trackAdsAction(ActionAdsName.OPEN, StatusAdsResult.LOAD_FAIL, this.actionId, ActionWithAds.LOAD_ADS, this.adName, this.loadTime, this.scriptName.getValue());
        // This event carries the same fields as the success event, plus the SDK error message and
        // numeric error code.
        TrackingEventLogger.trackCustomEvent(SdkApplication.instance, TrackingEventName.AD_LOG_TRACK.getValue(), new Pair("time", String.valueOf(IkmSdkUtils.getElapsedTime(this.startTime))), new Pair("priority", String.valueOf(this.details.getPriority())), new Pair("adStatus", StatusAdsResult.LOAD_FAIL.getValue()), new Pair("message", loadAdError.getMessage()), new Pair("errorCode", String.valueOf(loadAdError.getCode())), new Pair("adUnitId", this.details.adUnitId(AdsName.AD_MOB.getValue())), new Pair("adFormat", AdsType.OPEN_AD.getValue()), new Pair("scriptName", this.scriptName.getValue()), new Pair("adName", this.adName));
    }

    public static final void trackPaidEvent(AppOpenAd appOpenAd, AdValue adValue) {
        Intrinsics.checkNotNullParameter(appOpenAd, "$p0");
        Intrinsics.checkNotNullParameter(adValue, "it");
        DebugLog.logDebug("AppOpenAdmob loadAdsNext OnPaidEventListener ");
        AdjustAdRevenue adjustAdRevenue = new AdjustAdRevenue("admob_sdk");
        // Ad values arrive in micros: 1,500,000 micros becomes 1.5 in the reported currency code.
        adjustAdRevenue.setRevenue(adValue.getValueMicros() / 1000000.0d, adValue.getCurrencyCode());
        Adjust.trackAdRevenue(adjustAdRevenue);
        String adUnitId = appOpenAd.getAdUnitId();
        String mediationAdapterClassName = appOpenAd.getResponseInfo().getMediationAdapterClassName();
        // The response info may have no adapter class name; "unknown" is sent in its place.
        if (mediationAdapterClassName == null) {
            mediationAdapterClassName = "unknown";
        }
        TrackingEventLogger.trackAdRevenue(AdsPlatformName.AD_MOB, "Admob", adValue.getValueMicros() / 1000000.0d, adValue.getCurrencyCode(), adUnitId, mediationAdapterClassName, AdsPlatformFormatName.OPEN_AD, "Open_Ad");
    }
}
