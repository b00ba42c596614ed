/*
 * Bridges Google Mobile Ads native-ad callbacks to the SDK's own listeners and tracking. Clicks,
 * closes, impressions and opens go to the optional callback, with false as the flag where one is
 * taken. A load failure notifies the optional load listener and logs a tracking event with the
 * error details. A successful load only logs tracking and debug output. Every tracking event
 * reports the time elapsed since the startTime given at construction.
 */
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
import kotlin.Pair;
import app.ads.core.SdkApplication;

public final class AdMobNativeListener2 extends AdListener {

    /**
     * Moment the load began; each tracking event logs the time elapsed since it.
     */
    public final long startTime;
    public final AdsDetail detail;
    /**
     * Optional; when null the failure notification is skipped. Success never calls it.
     */
    public final AdLoadListener listener;
    public final NativeAdLoader helper;
    /**
     * Optional receiver of click, close, impression and open events; each forward is skipped when
     * it is null.
     */
    public final AdsListener callback;

    /**
     * Takes the exit-specific listener types but stores them as AdLoadListener and
     * AdsListener.
     */
    public AdMobNativeListener2(long startTime, AdsDetail detail, AdLoadListener listener, NativeAdLoader helper, AdsListener callback) {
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
        AdsListener adClickListener = this.callback;
        if (adClickListener != null) {
            adClickListener.onClicked(false);
        }
    }

    @Override
    public final void onAdClosed() {
        super.onAdClosed();
        AdsListener adClickListener = this.callback;
        if (adClickListener != null) {
            adClickListener.onClosed(false);
        }
    }

    @Override
    public final void onAdFailedToLoad(final LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        DebugLog.logDebug("loadExitNativeAds onAdFailedToLoad," + loadAdError.getMessage() + " \n" + loadAdError);
        AdLoadListener adLoadCallback2 = this.listener;
        if (adLoadCallback2 != null) {
            // Failure is reported with a false flag whatever the error was.
            adLoadCallback2.onAdFailedToLoad(false);
        }
        // Priority is logged as the fixed string "0", and the ad unit id is resolved from detail
        // for the AdMob network when the event fires.
        TrackingEventLogger.trackCustomEvent(SdkApplication.instance, TrackingEventName.AD_LOG_TRACK.getValue(),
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
        AdsListener adClickListener = this.callback;
        if (adClickListener != null) {
            adClickListener.onImpression(false);
        }
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        // The success event carries no message or error code, unlike the failure event.
        TrackingEventLogger.trackCustomEvent(SdkApplication.instance, TrackingEventName.AD_LOG_TRACK.getValue(),
                new Pair("time", String.valueOf(IkmSdkUtils.elapsedTime(startTime))),
                new Pair("priority", "0"),
                new Pair("adStatus", StatusAdsResult.LOADED.getValue()),
                new Pair("adUnitId", AdUnitIdResolver.getAdUnitId(AdsName.AD_MOB, this.detail)),
                new Pair("adFormat", AdsType.NATIVE_AD.getValue()),
                new Pair("scriptName", AdsScriptName.NATIVE_ADMOB_NORMAL.getValue()),
                new Pair("adName", AdsName.AD_MOB.getValue())
        );
        DebugLog.logDebug("loadExitNativeAds onAdLoaded");
    }

    @Override
    public final void onAdOpened() {
        super.onAdOpened();
        AdsListener adClickListener = this.callback;
        if (adClickListener != null) {
            // onOpened takes no flag, unlike the other forwarded events.
            adClickListener.onOpened();
        }
    }
}
