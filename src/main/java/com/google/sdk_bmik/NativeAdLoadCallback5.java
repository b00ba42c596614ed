/*
 * Reacts to a backup native ad load from the ad manager network on behalf of NativeAdsController.
 * A successful load is shown only if the controller's manager-ads holder reports a loaded ad. In
 * that case the adapter is marked with the AD_MANAGER name and native ad manager script, and the
 * holder shows the ad in the stored container and layout. A failed load, or a success with no ad
 * held, reports failure to the listener.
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

public final class NativeAdLoadCallback5 implements AdLoadListener {
    public final String adTag;
    public final AdsLoadedCallback listener;
    public final NativeAdsController manager;
    /**
     * Typed as AdsActionBase but filled from a CustomLayoutNativeAdCallback; only its name and
     * script setters are used here.
     */
    public final AdsActionBase adapter;
    public final Context context;
    public final ViewGroup container;
    public final String placement;
    public final IkmWidgetAdLayout adLayout;
    public final IkmWidgetAdView adView;
    public final AdsDetail detail;
    public final AdClickListener callbacks;
    /**
     * Never called here directly. It is wrapped, together with the ad tag, in the
     * BackupNativeAdCallback passed to the show call.
     */
    public final AdLoadListener fallback;

    public NativeAdLoadCallback5(
            Context context,
            ViewGroup viewGroup,
            ForwardingAdState forwardingAdState,
            CustomLayoutNativeAdCallback customLayoutNativeAdCallback,
            HideOnLoadCallback hideOnLoadCallback,
            AdsLoadedCallback adListener2,
            AdsDetail adsDetail,
            NativeAdsController adLoader2,
            IkmWidgetAdLayout ikmWidgetAdLayout,
            IkmWidgetAdView ikmWidgetAdView,
            String str,
            String str2
    ) {
        this.adTag = str;

        this.listener = adListener2;

        this.manager = adLoader2;

        this.adapter = customLayoutNativeAdCallback;

        this.context = context;

        this.container = viewGroup;

        this.placement = str2;

        this.adLayout = ikmWidgetAdLayout;

        this.adView = ikmWidgetAdView;

        this.detail = adsDetail;

        this.callbacks = forwardingAdState;

        this.fallback = hideOnLoadCallback;
    }

    @Override
    public final void onAdFailedToLoad(boolean b) {
        // The boolean argument is ignored on both paths.
        DebugLog.logConcat("NativeAdsController_ loadBackup1 gam s:", adTag, ",GAM no ad to show");
        listener.onAdsLoadFail();
    }

    @Override
    public final void onAdLoaded(boolean b) {
        DebugLog.logConcat("NativeAdsController_ loadBackup1 gam s:", adTag, ",GAM onAdLoaded");
        // A success callback alone is not enough. The show path runs only when the holder returned
        // by getManagerAdsFrom also reports a loaded ad; otherwise control falls through to the
        // failure report below.
        if (NativeAdsController.getManagerAdsFrom(manager).hasLoadedAd()) {
            adapter.setAdsName(AdsName.AD_MANAGER.getValue());
            adapter.setScriptName(AdsScriptName.NATIVE_ADMANAGER_NORMAL);
            NativeAdsGam managerAdsFrom = NativeAdsController.getManagerAdsFrom(manager);

            Context context2 = context;

            ViewGroup viewGroup = container;

            String str = adTag;

            String str2 = placement;

            IkmWidgetAdLayout ikmWidgetAdLayout = adLayout;

            IkmWidgetAdView ikmWidgetAdView = adView;

            AdsDetail adsDetail = detail;

            AdClickListener adClickListener = callbacks;

            managerAdsFrom.showNativeAdsFullAdmob(
                    context2,
                    viewGroup,
                    str,
                    str2,
                    ikmWidgetAdLayout,
                    ikmWidgetAdView,
                    adsDetail,
                    adClickListener,
                    new BackupNativeAdCallback(str, fallback)
            );
            return;
        }
        listener.onAdsLoadFail();
    }
}
