/*
 * When a load finishes, either shows a ready AdMob native ad through NativeAdsController or
 * reports failure to the AdsLoadedCallback. The constructor stores every argument that the
 * forwarded show call needs. A failed load only logs and reports failure. A successful load checks
 * the controller's AdMob source first and, if an ad is ready, relabels the tracking object and
 * forwards the show.
 */
package com.google.sdk_bmik;

import android.content.Context;
import android.view.ViewGroup;

import callbacks.AdsLoadedCallback;
import kotlin.jvm.functions.Function1;
import com.meltato.android.sdk.model.dto.AdsDetail;
import com.meltato.android.sdk.model.dto.AdsLayoutType;
import com.meltato.android.sdk.model.dto.AdsName;
import com.meltato.android.sdk.model.dto.AdsScriptName;

public final class NativeAdLoadListener4 implements AdLoadListener {
    public final Context context;
    public final ViewGroup adContainerView;
    public final AdsListener listener;
    public final Function1 adsState;
    public final AdsLoadedCallback loadListener;
    /**
     * The constructor takes a ViewHidingAdsCallback, but the field is typed as AdsActionBase. The
     * field's name and script are overwritten just before the AdMob show is forwarded.
     */
    public final AdsActionBase tracking;
    public final NativeAdsController nativeController;
    public final String placementName;
    public final String adUnitId;
    public final AdsLayoutType layoutType;
    public final AdsDetail adsDetails;
    public final AdLoadListener defaultListener;

    public NativeAdLoadListener4(Context context, ViewGroup adContainerView, AdsListener listener,
                             ViewHidingAdsCallback tracking, AdLoadListener defaultListener, AdsLoadedCallback loadListener,
                             AdsDetail adsDetail, AdsLayoutType layoutType, NativeAdsController nativeAdsManager, String placementName,
                             String adUnitId, Function1 adsState) {
        this.placementName = placementName;
        this.loadListener = loadListener;
        this.nativeController = nativeAdsManager;
        this.tracking = tracking;
        this.context = context;
        this.adContainerView = adContainerView;
        this.adUnitId = adUnitId;
        this.layoutType = layoutType;
        this.listener = listener;
        this.defaultListener = defaultListener;
        this.adsDetails = adsDetail;
        this.adsState = adsState;
    }

    @Override
    public void onAdFailedToLoad(boolean result) {
        // The result flag is ignored here; the callback is always told that loading failed.
        DebugLog.logConcat("NativeAdsController_ showNativeAds s:", this.placementName, ", no ad to show");
        loadListener.onAdsLoadFail();
    }

    @Override
    public void onAdLoaded(boolean result) {
        // A non-null result from hasLoadedAd() means an AdMob native ad is ready. A null result
        // sends control to the failure branch, even though the load callback fired.
        if (NativeAdsController.admobAdsFrom(nativeController).hasLoadedAd() != null) {
            DebugLog.logConcat("NativeAdsController_ showNativeAds s:", this.placementName, ",backup AD_MOB show ready ad");
            // The relabelling happens before the forward, so any events raised during the show are
            // attributed to AD_MOB and NATIVE_ADMOB_NORMAL.
            this.tracking.setAdsName(AdsName.AD_MOB.getValue());
            this.tracking.setScriptName(AdsScriptName.NATIVE_ADMOB_NORMAL);
            // The load result is passed through unchanged, together with the stored container,
            // layout, listeners, details and state function.
            NativeAdsController.forwardLoadShowNativeAdmob(
                    this.nativeController,
                    this.context,
                    this.adContainerView,
                    this.placementName,
                    this.adUnitId,
                    result,
                    this.layoutType,
                    this.listener,
                    this.defaultListener,
                    this.adsDetails,
                    this.adsState
            );
        } else {
            loadListener.onAdsLoadFail();
        }
    }
}
