package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.AdsDetail;
import com.meltato.android.sdk.model.dto.AdsName;
import com.meltato.android.sdk.model.dto.AdsScriptName;
import com.meltato.android.sdk.model.dto.AdsType;
import com.meltato.android.sdk.model.dto.StatusAdsResult;
import com.meltato.android.sdk.model.dto.TrackingEventName;
import com.meltato.android.sdk.utils.IkmSdkUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import common.Pair;
import app.ads.core.SdkApplication;

/**
 * Listener for an AdMob exit native ad. Opens, clicks, closes and impressions go to the optional
 * callback, and load results are tracked.
 */
public final class AdMobNativeListener2 extends AdListener {

    public final long startTime;
    public final AdsDetail detail;
    public final AdLoadCallback2 listener;
    public final NativeAdLoader helper;
    public final AdClickListener callback;

    /**
     * Takes the exit-specific listener types but stores them as AdLoadCallback2 and
     * AdClickListener.
     */
    public AdMobNativeListener2(long startTime, AdsDetail detail, ExitNativeLoadCallback listener, NativeAdLoader helper, ExitNativeClickCallback callback) {
        super();
        this.startTime = startTime;
        this.detail = detail;
        this.listener = listener;
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        AdClickListener adClickListener = this.callback;
        if (adClickListener != null) {
            // Every forwarded flag is false.
            adClickListener.onClicked(false);
        }
    }

    @Override
    public final void onAdClosed() {
        super.onAdClosed();
        AdClickListener adClickListener = this.callback;
        if (adClickListener != null) {
            adClickListener.onClosed(false);
        }
    }

    @Override
    public final void onAdFailedToLoad(final LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        AdsLogger.logDebug("loadExitNativeAds onAdFailedToLoad," + loadAdError.getMessage() + " \n" + loadAdError);
        AdLoadCallback2 adLoadCallback2 = this.listener;
        if (adLoadCallback2 != null) {
            // The listener hears of the failure before tracking runs. Priority is always reported
            // as "0".
            adLoadCallback2.onAdFailedToLoad(false);
        }
        TrackingEventLogger.trackCustomEvent(SdkApplication.lock.getContext(), TrackingEventName.AD_LOG_TRACK.getValue(),
                new Pair("time", String.valueOf(IkmSdkUtils.elapsedTime(startTime))),
                new Pair("priority", "0"),
                new Pair("adStatus", StatusAdsResult.LOAD_FAIL.getValue()),
                new Pair("message", loadAdError.getMessage()),
                new Pair("errorCode", String.valueOf(loadAdError.getCode())),
                new Pair("adUnitId", AdUnitIdResolver.getAdUnitId(AdsName.AD_MOB, this.detail)),
                new Pair("adFormat", AdsType.NATIVE_AD.getValue()),
                new Pair("scriptName", AdsScriptName.NATIVE_ADMOB_NORMAL.getValue()),
                new Pair("adName", AdsName.AD_MOB.getValue())
        );
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
        AdClickListener adClickListener = this.callback;
        if (adClickListener != null) {
            adClickListener.onImpression(false);
        }
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        // Success is only tracked and logged; the listener is not notified here.
        TrackingEventLogger.trackCustomEvent(SdkApplication.lock.getContext(), TrackingEventName.AD_LOG_TRACK.getValue(),
                new Pair("time", String.valueOf(IkmSdkUtils.elapsedTime(startTime))),
                new Pair("priority", "0"),
                new Pair("adStatus", StatusAdsResult.LOADED.getValue()),
                new Pair("adUnitId", AdUnitIdResolver.getAdUnitId(AdsName.AD_MOB, this.detail)),
                new Pair("adFormat", AdsType.NATIVE_AD.getValue()),
                new Pair("scriptName", AdsScriptName.NATIVE_ADMOB_NORMAL.getValue()),
                new Pair("adName", AdsName.AD_MOB.getValue())
        );
        AdsLogger.logDebug("loadExitNativeAds onAdLoaded");
    }

    @Override
    public final void onAdOpened() {
        super.onAdOpened();
        AdClickListener adClickListener = this.callback;
        if (adClickListener != null) {
            adClickListener.onOpened();
        }
    }
}
