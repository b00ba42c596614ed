/*
 * Handles the result of an app-open ad load for a manager that keeps a list of loaded ads. On
 * success it clears the manager's loading flag, reports "loaded" to the state callback, attaches a
 * paid-event handler, appends the ad to the manager's list and sorts that list. It then signals
 * readiness and logs tracking. On failure it clears the loading flag, notifies the listener and
 * the state callback, and logs the error. The static onPaidEvent sends ad revenue to Adjust and
 * the SDK tracker.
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
import kotlin.collections.CollectionsKt;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;
import app.ads2.PaidEventHandler;
import app.ads.core.SdkApplication;
import kotlin.text.StringsKt;
import com.google.sdk_bmik.TrackingEventLogger;

import java.util.List;

public final class AppOpenAdLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {

    public final AppOpenAdsManager manager;

    public final AdsCallback loadListener;

    /**
     * Receives the state strings "loaded" or "load_fail". It is called with no null check, so it
     * must be non-null.
     */
    public final Function1 stateCallback;

    public final String placement;

    public final String adName;

    public final long loadTime;

    public final AdsScriptName scriptName;

    public final long startTime;

    /**
     * Always 1, set in the constructor rather than passed in. It is stored with each loaded item
     * and logged as a string.
     */
    public final int priority;

    public final String adUnitId;

    public final String extraInfo;

    public AppOpenAdLoadCallback(AppOpenAdsManager manager, AdsCallback loadListener, Function1 stateCallback, String placement,
                                 String adName, long loadTime, AdsScriptName scriptName, long startTime, String adUnitId, String extraInfo) {
        super();
        this.manager = manager;
        this.loadListener = loadListener;
        this.stateCallback = stateCallback;
        this.placement = placement;
        this.adName = adName;
        this.loadTime = loadTime;
        this.scriptName = scriptName;
        this.startTime = startTime;
        this.priority = 1;
        this.adUnitId = adUnitId;
        this.extraInfo = extraInfo;
    }

    @Override
    public final void onAdLoaded(final AppOpenAd p0) {
        DebugLog.logDebug("AppOpenADMANAGER onAdLoaded ");
        super.onAdLoaded(p0);

        // The flag is cleared first, before any step that can throw.
        manager.setLoadingAds(false);
        stateCallback.invoke("loaded");
        p0.setOnPaidEventListener(new PaidEventHandler(p0, 0));
        long loadedAt = System.currentTimeMillis();
        // loadedAt is the wall-clock time when the load finished, while loadTime is the value
        // given at construction. The item is tagged "ads_normal".
        manager.loadedAds.add(new OpenAdsLoadedItem(loadTime, p0, priority, loadedAt, "ads_normal", extraInfo));
        try {
            List<OpenAdsLoadedItem<AppOpenAd>> result = manager.loadedAds;
            // A single item needs no sort. Any exception from the sort is caught and wrapped in a
            // failure value, so a sort error never blocks the ready signal or the tracking below.
            if (result.size() > 1) {
                CollectionsKt.sortWith(result, new LoadedPriorityComparator());
            }
        } catch (Throwable error) {
            ResultKt.createFailure(error);
        }

        if (loadListener != null) {
            // onReady runs only after the new item is in the list and the list is sorted.
            loadListener.onReady();
        }

        TrackingEventLogger.trackAdsAction(ActionAdsName.OPEN, StatusAdsResult.LOADED, placement, ActionWithAds.LOAD_ADS, adName, loadTime, scriptName.getValue());
        TrackingEventLogger.trackCustomEvent(SdkApplication.instance, TrackingEventName.AD_LOG_TRACK.getValue(),
                new Pair("time", String.valueOf(IkmSdkUtils.elapsedTime(startTime))),
                new Pair("priority", String.valueOf(priority)),
                new Pair("adStatus", StatusAdsResult.LOADED.getValue()),
                new Pair("adUnitId(AdsName.AD_MANAGER.value)", StringsKt.trim(adUnitId).toString()),
                new Pair("adFormat", AdsType.OPEN_AD.getValue()),
                new Pair("scriptName", scriptName.getValue()),
                new Pair("adName", adName)
        );
    }

    @Override
    public final void onAdFailedToLoad(final LoadAdError p0) {
        super.onAdFailedToLoad(p0);
        manager.setLoadingAds(false);
        if (loadListener != null) {
            // Failure goes through onStateChanged(false), and this happens before the state
            // callback gets "load_fail".
            loadListener.onStateChanged(false);
        }
        stateCallback.invoke("load_fail");
        DebugLog.logError("AppOpenADMANAGER fetchAdNormal onAdFailedToLoad:" + p0 + " ");
        TrackingEventLogger.trackAdsAction(ActionAdsName.OPEN, StatusAdsResult.LOAD_FAIL, placement, ActionWithAds.LOAD_ADS, adName, loadTime, scriptName.getValue()
        );
        TrackingEventLogger.trackCustomEvent(SdkApplication.instance, TrackingEventName.AD_LOG_TRACK.getValue(),
                new Pair("time", String.valueOf(IkmSdkUtils.elapsedTime(startTime))),
                new Pair("priority", String.valueOf(priority)),
                new Pair("adStatus", StatusAdsResult.LOAD_FAIL.getValue()),
                new Pair("message", p0.getMessage()),
                new Pair("errorCode", String.valueOf(p0.getCode())),
                new Pair("adUnitId(AdsName.AD_MANAGER.value)", StringsKt.trim(adUnitId).toString()),
                new Pair("adFormat", AdsType.OPEN_AD.getValue()),
                new Pair("scriptName", scriptName.getValue()),
                new Pair("adName", adName)
        );
    }

    /**
     * Revenue goes to both Adjust and TrackingEventLogger. Micros are divided by 1,000,000, so 1,500,000
     * becomes 1.5 in the reported currency.
     */
    public static final void onPaidEvent(AppOpenAd p0, AdValue it) {
        DebugLog.logDebug("AppOpenADMANAGER OnPaidEventListener ");
        AdjustAdRevenue adjustAdRevenue = new AdjustAdRevenue("admob_sdk");
        adjustAdRevenue.setRevenue(it.getValueMicros() / 1000000.0, it.getCurrencyCode());
        Adjust.trackAdRevenue(adjustAdRevenue);

        AdsPlatformName adPlatform = AdsPlatformName.AD_MANAGER;
        // Computed again from micros, the same way as above; for example, 250,000 micros gives
        // 0.25.
        double revenueValue = it.getValueMicros() / 1000000.0;
        String currency = it.getCurrencyCode();
        String adUnitId = p0.getAdUnitId();
        String mediationAdapterClassName = p0.getResponseInfo().getMediationAdapterClassName();
        // Falls back to "unknown" when the response names no mediation adapter.
        String adNetwork = mediationAdapterClassName != null ? mediationAdapterClassName : "unknown";
        TrackingEventLogger.trackAdRevenue(adPlatform, "Ad_Manager", revenueValue, currency, adUnitId, adNetwork, AdsPlatformFormatName.OPEN_AD, "Open_Ad");
    }
}
