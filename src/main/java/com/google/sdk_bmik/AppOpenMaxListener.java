/*
 * Handles AppLovin MAX app-open callbacks for one load request and turns them into changes to the
 * shared AppOpenMaxAds state, caller notifications and tracking events. A successful load clears
 * the manager's main-load flag, adds the ad to the shared loaded list, re-sorts that list and
 * calls onReady. A failed load clears the same flag and calls onStateChanged(false). A display
 * failure notifies both show listeners. A hide notifies both listeners, clears the secondary
 * showing flag and requests the next ad. The request details captured by the constructor label
 * every event.
 */
package com.google.sdk_bmik;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.meltato.android.sdk.model.dto.ActionAdsName;
import com.meltato.android.sdk.model.dto.ActionWithAds;
import com.meltato.android.sdk.model.dto.AdsName;
import com.meltato.android.sdk.model.dto.AdsScriptName;
import com.meltato.android.sdk.model.dto.AdsType;
import com.meltato.android.sdk.model.dto.OpenAdsLoadedItem;
import com.meltato.android.sdk.model.dto.SDKErrorCode;
import com.meltato.android.sdk.model.dto.StatusAdsResult;
import com.meltato.android.sdk.model.dto.TrackingEventName;
import com.meltato.android.sdk.utils.IkmSdkUtils;
import app.ads.core.SdkApplication;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import listener.AdsShowCallback;

import java.util.List;

public final class AppOpenMaxListener implements MaxAdListener {
    public final AppOpenMaxAds manager;
    /**
     * Request time passed to the load-status events; the show events pass 0 in its place.
     */
    public final long requestTime;
    public final MaxAppOpenAd appOpenAd;
    public final String itemId;
    public final AdsCallback callback;
    public final String placement;
    public final String source;
    public final long loadTime;
    /**
     * The unit this request used, reported in tracking; the reload in onAdHidden reads the
     * manager's current unit instead.
     */
    public final String adUnitId;

    public AppOpenMaxListener(AppOpenMaxAds manager, long requestTime, MaxAppOpenAd appOpenAd, String itemId, AdsCallback callback, String placement, String source, long loadTime, String adUnitId) {
        this.manager = manager;
        this.requestTime = requestTime;
        this.appOpenAd = appOpenAd;
        this.itemId = itemId;
        this.callback = callback;
        this.placement = placement;
        this.source = source;
        this.loadTime = loadTime;
        this.adUnitId = adUnitId;
    }

    /**
     * Clicks and displays are not tracked or forwarded.
     */
    @Override
    public void onAdClicked(final MaxAd maxAd) {
    }

    @Override
    public void onAdLoadFailed(final String unitId, final MaxError error) {
        final AppOpenMaxAds manager = this.manager;
        // Clearing the main-load flag marks this load as finished, so the manager can request
        // again.
        manager.loaded = false;
        AdsCallback adsCallback = this.callback;
        if (adsCallback != null) {
            adsCallback.onStateChanged(false);
        }
        DebugLog.logDebug("AppOpenMax onAdFailedToLoad ");
        TrackingEventLogger.trackAdsStatus(ActionAdsName.OPEN, StatusAdsResult.LOAD_FAIL, placement, ActionWithAds.LOAD_ADS, source, requestTime, AdsScriptName.OPEN_MAX_NORMAL.getValue());
        // The message and error code come from the MaxError, so a failure can be told apart in the
        // log.
        TrackingEventLogger.trackCustomEvent(SdkApplication.instance, TrackingEventName.AD_LOG_TRACK.getValue(), new Pair("time", String.valueOf(IkmSdkUtils.k(loadTime))),
                new Pair("priority", "0"),
                new Pair("adStatus", StatusAdsResult.LOAD_FAIL.getValue()),
                new Pair("message", error.getMessage()),
                new Pair("errorCode", String.valueOf(error.getCode())),
                new Pair("adUnitId", adUnitId),
                new Pair("adFormat", AdsType.OPEN_AD.getValue()),
                new Pair("scriptName", AdsScriptName.OPEN_MAX_NORMAL.getValue()),
                new Pair("adName", AdsName.AD_MAX.getValue()));
    }

    @Override
    public void onAdLoaded(final MaxAd maxAd) {
        DebugLog.logDebug("AppOpenMax onAdLoaded ");
        final BaseAdsManager manager = this.manager;
        // The flag is cleared on success as well as on failure, so a finished load never leaves it
        // set.
        manager.loaded = false;
        // The item is stamped with the current time and keeps the itemId of this request.
        manager.loadedAds.add(new OpenAdsLoadedItem(requestTime, appOpenAd, 0, System.currentTimeMillis(), "ads_normal", itemId));
        try {
            List<OpenAdsLoadedItem> loadedAds = manager.loadedAds;
            // Sorting is skipped for a single item; a comparator exception is only logged, so
            // onReady and tracking still run.
            if (loadedAds.size() > 1) {
                CollectionsKt.sortWith(loadedAds, new LoadedPriorityComparator());
            }
        } catch (Throwable th) {
            TrackingEventLogger.logException(th);
        }

        AdsCallback adsCallback = callback;
        if (adsCallback != null) {
            adsCallback.onReady();
        }
        TrackingEventLogger.trackAdsStatus(ActionAdsName.OPEN, StatusAdsResult.LOADED, placement, ActionWithAds.LOAD_ADS, source, requestTime, AdsScriptName.OPEN_MAX_NORMAL.getValue());
        Pair[] pairArray = new Pair[7];
        pairArray[0] = new Pair("time", String.valueOf(IkmSdkUtils.k(loadTime)));
        pairArray[1] = new Pair("priority", "0");
        pairArray[2] = new Pair("adStatus", StatusAdsResult.LOADED.getValue());
        pairArray[3] = new Pair("adUnitId", adUnitId);
        pairArray[4] = new Pair("adFormat", AdsType.OPEN_AD.getValue());
        pairArray[5] = new Pair("scriptName", AdsScriptName.OPEN_MAX_NORMAL.getValue());
        pairArray[6] = new Pair("adName", AdsName.AD_MAX.getValue());
        TrackingEventLogger.trackCustomEvent(SdkApplication.instance, TrackingEventName.AD_LOG_TRACK.getValue(), pairArray);
    }

    @Override
    public void onAdDisplayFailed(final MaxAd maxAd, final MaxError maxError) {
        // Show events carry 0 instead of the request time.
        TrackingEventLogger.trackAdsStatus(ActionAdsName.OPEN, StatusAdsResult.SHOW_FAIL, placement, ActionWithAds.SHOW_ADS, source, 0L, AdsScriptName.OPEN_MAX_NORMAL.getValue());
        DebugLog.logDebug("AppOpenMax onAdFailedToShowFullScreenContent " + maxError);
        // Each listener is checked for null separately, so one missing listener does not stop the
        // other from getting SHOWING_FAIL.
        AdsShowCallback adsEventListener = manager.getAdsListener();
        if (adsEventListener != null) {
            adsEventListener.onAdsShowFail(SDKErrorCode.SHOWING_FAIL.getCode());
        }
        AdsShowCallback adsEventListener2 = manager.getShowCallback();
        if (adsEventListener2 != null) {
            adsEventListener2.onAdsShowFail(SDKErrorCode.SHOWING_FAIL.getCode());
        }
    }

    @Override
    public void onAdDisplayed(final MaxAd maxAd) {
    }

    @Override
    public void onAdHidden(final MaxAd maxAd) {
        TrackingEventLogger.trackAdsStatus(ActionAdsName.OPEN, StatusAdsResult.CLOSE, placement, ActionWithAds.SHOW_ADS, source, 0L, AdsScriptName.OPEN_MAX_NORMAL.getValue());
        // Clears the flag and cancels its pending 60-second timeoutTask, since the ad has closed.
        manager.setAdsShowingSecondary(false);
        // Reads the same listener fields that the getters in onAdDisplayFailed return.
        AdsShowCallback adsEventListener = manager.adsListener;
        if (adsEventListener != null) {
            adsEventListener.onAdsDismiss();
        }
        AdsShowCallback adsEventListener2 = manager.showListener;
        if (adsEventListener2 != null) {
            adsEventListener2.onAdsDismiss();
        }
        // Preload the next app open ad once the current one is closed
        AppOpenMaxAds manager2 = manager;
        // Uses the manager's adUnitId but this request's placement and itemId.
        manager2.requestOpenAd(manager2.adUnitId, true, placement, itemId, false);
    }
}
