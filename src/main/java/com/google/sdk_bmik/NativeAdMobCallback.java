/*
 * Reacts to the outcome of an AdMob native load made through NativeAdsController. When the
 * controller's AdMob holder reports a loaded ad, it relabels the tracker for the normal AdMob
 * native script. It then asks the holder to render the ad full view into the container, using the
 * stored layout, view, details and listeners. Otherwise, and on any load failure, it reports
 * onAdsLoadFail to the AdsLoadedCallback; the boolean argument of both methods is ignored.
 */
package com.google.sdk_bmik;

import android.content.Context;
import android.view.ViewGroup;

import com.meltato.android.sdk.model.dto.AdsDetail;
import com.meltato.android.sdk.model.dto.AdsName;
import com.meltato.android.sdk.model.dto.AdsScriptName;
import com.meltato.android.sdk.widgets.IkmWidgetAdLayout;
import com.meltato.android.sdk.widgets.IkmWidgetAdView;

import callbacks.AdsLoadedCallback;

public final class NativeAdMobCallback implements AdLoadListener {
    public final AdsLoadedCallback callback;
    public final Context context;

    public final AdsDetail adsDetail;
    public final AdsActionBase tracker;
    public final AdClickListener adsListener;
    public final ViewGroup container;
    public final String screenName;

    public final IkmWidgetAdLayout adLayout;
    public final NativeAdsController controller;

    /**
     * Wrapped in a LoggingNativeAdListener and handed to the show call as its listener.
     */
    public final AdLoadListener fallbackListener;
    public final String tag;

    public final IkmWidgetAdView adView;

    public NativeAdMobCallback(Context context, ViewGroup container, AdListenerForwarder adsListener,
                               CustomLayoutNativeAdCallback tracker, HideOnLoadCallback fallbackListener,
                               AdsLoadedCallback callback, AdsDetail adsDetail, NativeAdsController controller,
                               IkmWidgetAdLayout adLayout, IkmWidgetAdView adWidgetView, String tag, String screenName) {
        this.tag = tag;
        this.callback = callback;
        this.controller = controller;
        this.tracker = tracker;
        this.context = context;
        this.container = container;
        this.screenName = screenName;
        this.adLayout = adLayout;
        this.adView = adWidgetView;
        this.adsDetail = adsDetail;
        this.adsListener = adsListener;
        this.fallbackListener = fallbackListener;
    }

    @Override
    public void onAdFailedToLoad(boolean result) {
        DebugLog.logConcat("NativeAdsController_ loadBackup1 s:", tag, ",AD_MOB no ad to show");
        callback.onAdsLoadFail();
    }

    @Override
    public void onAdLoaded(boolean result) {
        DebugLog.logConcat("NativeAdsController_ loadBackup1 s:", tag, ",AD_MOB load and show ad: fail");
        // Checks the holder again rather than relying on the argument, so the show runs only when
        // the holder still has an ad.
        if (NativeAdsController.getAdMobAds(controller).hasLoadedAd() != null) {
            // Relabelled before showing, so tracking for this display is credited to AD_MOB and
            // the normal AdMob native script.
            this.tracker.setAdsName(AdsName.AD_MOB.getValue());
            this.tracker.setScriptName(AdsScriptName.NATIVE_ADMOB_NORMAL);
            NativeAdsController.getAdMobAds(controller).showNativeAdsFullView(this.context, this.container, this.tag, this.screenName,
                    this.adLayout, this.adView, this.adsDetail, this.adsListener,
                    new LoggingNativeAdListener(this.tag, this.fallbackListener));
            return;
        }
        callback.onAdsLoadFail();
    }
}
