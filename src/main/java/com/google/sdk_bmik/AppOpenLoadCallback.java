/*
 * Handles the outcome of one app-open ad load for an AppOpenAdsManager. On success it wires a
 * paid-event listener, adds the ad with its priority, timestamps and tier tag to the manager's
 * loaded list, and re-sorts that list. It then clears the loading flag, notifies the optional
 * listener and logs a LOADED action plus a timing event. On failure nothing is stored: the flag is
 * cleared, the listener gets onFailed(false), and LOAD_FAIL is logged with the error message and
 * code. onPaidEvent converts revenue from micros and reports it to Adjust and the internal
 * tracker.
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

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import app.ads.core.SdkApplication;
import com.google.sdk_bmik.DebugLog;
import kotlin.Pair;
import app.ads2.PaidEventHandler;
import com.google.sdk_bmik.TrackingEventLogger;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AdsCallback callback;

    public final String adsName;

    public final String trackingScreen;

    public final AppOpenAdsManager manager;

    /**
     * Request timestamp kept with the stored ad and passed to the timed action log; the elapsed
     * time in the AD_LOG_TRACK event comes from startTime instead.
     */
    public final long requestTime;

    public final OpenAdsItemDetails itemDetails;

    public final AdsScriptName scriptName;

    public final long startTime;

    /**
     * Any value above zero tags the stored ad "ads_higher"; zero or below tags it "ads_normal".
     */
    public final int highPriorityLevel;

    public final String placement;

    public AppOpenLoadCallback(AppOpenAdsManager appOpenAdsManager, MediationLoadChain loadListener, OpenAdsItemDetails openAdsItemDetails, String trackingScreen, String adsName, long requestTime, AdsScriptName adsScriptName, long startTime, int highPriorityLevel, String placement) {
        this.manager = appOpenAdsManager;
        this.callback = loadListener;
        this.itemDetails = openAdsItemDetails;
        this.trackingScreen = trackingScreen;
        this.adsName = adsName;
        this.requestTime = requestTime;
        this.scriptName = adsScriptName;
        this.startTime = startTime;
        this.highPriorityLevel = highPriorityLevel;
        this.placement = placement;
    }

    @Override
    public final void onAdLoaded(AppOpenAd appOpenAd) {
        super.onAdLoaded(appOpenAd);
        // The listener is attached as soon as the ad arrives, before the ad is stored in the
        // manager.
        appOpenAd.setOnPaidEventListener(new PaidEventHandler(appOpenAd, 1));
        // For example, highPriorityLevel 2 gives "ads_higher" and 0 gives "ads_normal". The second
        // timestamp records the moment this callback ran.
        this.manager.getLoadedAds().add(new OpenAdsLoadedItem(this.requestTime, appOpenAd, this.itemDetails.getPriority(), System.currentTimeMillis(), this.highPriorityLevel > 0 ? "ads_higher" : "ads_normal", this.placement));
        BaseAdsManager baseManager = this.manager;
        try {
            ArrayList loadedAds = baseManager.getLoadedAds();
            // Sorting is skipped for a single item, whose order is already settled.
            if (loadedAds.size() > 1) {
                CollectionsKt.sortWith(loadedAds, new LoadedPriorityComparator());
            }
        } catch (Throwable throwable) {
            // Any error while sorting is logged and swallowed, so the flag reset and callbacks
            // below still run.
            TrackingEventLogger.logException(throwable);
        }
        DebugLog.log("AppOpenADMANAGER loadAdsNext onAdLoaded priority:" + this.itemDetails.getPriority());
        // Cleared before the listener is told, so the listener already sees the manager as not
        // loading.
        this.manager.setLoadingAds(false);
        AdsCallback adsCallback = this.callback;
        // With no listener, the load result is only tracked, not reported.
        if (adsCallback != null) {
            adsCallback.onLoaded();
        }
        TrackingEventLogger.trackActionWithTime(ActionAdsName.OPEN, StatusAdsResult.LOADED, this.trackingScreen, ActionWithAds.LOAD_ADS, this.adsName, this.requestTime, this.scriptName.getValue());
        // The ad unit id logged is the one the item details return for the AD_MANAGER name.
        TrackingEventLogger.trackEvent(SdkApplication.instance, TrackingEventName.AD_LOG_TRACK.getValue(), new Pair<>("time", String.valueOf(IkmSdkUtils.elapsedTime(this.startTime))), new Pair<>("priority", String.valueOf(this.itemDetails.getPriority())), new Pair<>("adStatus", StatusAdsResult.LOADED.getValue()), new Pair<>("adUnitId(AdsName.AD_MANAGER.value)", this.itemDetails.adUnitId(AdsName.AD_MANAGER.getValue())), new Pair<>("adFormat", AdsType.OPEN_AD.getValue()), new Pair<>("scriptName", this.scriptName.getValue()), new Pair<>("adName", this.adsName));
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // A failed load adds nothing to the loaded list; it only ends the loading state.
        this.manager.setLoadingAds(false);
        AdsCallback adsCallback = this.callback;
        if (adsCallback != null) {
            adsCallback.onFailed(false);
        }
        DebugLog.logError("AppOpenADMANAGER loadAdsNext onAdFailedToLoad priority:" + this.itemDetails.getPriority());
        TrackingEventLogger.trackActionWithTime(ActionAdsName.OPEN, StatusAdsResult.LOAD_FAIL, this.trackingScreen, ActionWithAds.LOAD_ADS, this.adsName, this.requestTime, this.scriptName.getValue());
        // Unlike the success event, this one adds the error's message and numeric code.
        TrackingEventLogger.trackEvent(SdkApplication.instance, TrackingEventName.AD_LOG_TRACK.getValue(), new Pair<>("time", String.valueOf(IkmSdkUtils.elapsedTime(this.startTime))), new Pair<>("priority", String.valueOf(this.itemDetails.getPriority())), new Pair<>("adStatus", StatusAdsResult.LOAD_FAIL.getValue()), new Pair<>("message", loadAdError.getMessage()), new Pair<>("errorCode", String.valueOf(loadAdError.getCode())), new Pair<>("adUnitId(AdsName.AD_MANAGER.value)", this.itemDetails.adUnitId(AdsName.AD_MANAGER.getValue())), new Pair<>("adFormat", AdsType.OPEN_AD.getValue()), new Pair<>("scriptName", this.scriptName.getValue()), new Pair<>("adName", this.adsName));
    }

    public static final void onPaidEvent(AppOpenAd appOpenAd, AdValue adValue) {
        DebugLog.log("AppOpenADMANAGER loadAdsNext OnPaidEventListener ");
        AdjustAdRevenue adjustAdRevenue = new AdjustAdRevenue("admob_sdk");
        // Micros are divided by one million, so 2,500,000 micros become 2.5 in the ad's currency.
        adjustAdRevenue.setRevenue(((double) adValue.getValueMicros()) / 1000000.0d, adValue.getCurrencyCode());
        Adjust.trackAdRevenue(adjustAdRevenue);
        AdsPlatformName adsPlatformName = AdsPlatformName.AD_MANAGER;
        double valueMicros = ((double) adValue.getValueMicros()) / 1000000.0d;
        String currencyCode = adValue.getCurrencyCode();
        String adUnitId = appOpenAd.getAdUnitId();
        // A null adapter class name is reported as "unknown", so the tracker always gets a value.
        String mediationAdapterClassName = appOpenAd.getResponseInfo().getMediationAdapterClassName();
        if (mediationAdapterClassName == null) {
            mediationAdapterClassName = "unknown";
        }
        TrackingEventLogger.trackAdRevenue(adsPlatformName, "Ad_Manager", valueMicros, currencyCode, adUnitId, mediationAdapterClassName, AdsPlatformFormatName.OPEN_AD, "Open_Ad");
    }
}
