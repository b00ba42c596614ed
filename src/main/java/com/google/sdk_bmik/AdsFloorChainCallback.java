/*
 * Walks a shared iterator of floor details one load at a time. Each failure takes the next floor
 * and hands it to the loader with a fresh copy of this callback, so the chain goes on until a load
 * succeeds or the iterator runs out. Success, or failure after the last floor, goes to the outer
 * listener with false.
 */
package com.google.sdk_bmik;

import android.content.Context;

import com.meltato.android.sdk.model.dto.AdsFloorDetail;

import java.util.Iterator;

public final class AdsFloorChainCallback implements AdLoadListener {
    public final NativeAdLoader adsLoader;
    public final Iterator floorIterator;
    public final Context context;
    public final String adsPlacement;
    public final String screenName;
    public final AdLoadListener listener;
    public final AdsListener adsCallback;

    public AdsFloorChainCallback(NativeAdLoader nativeAdLoader, Iterator it, Context context2, String str, String str2, AdLoadListener adLoadCallback2, AdsListener adsActionCallback) {
        this.adsLoader = nativeAdLoader;
        this.floorIterator = it;
        this.context = context2;
        this.adsPlacement = str;
        this.screenName = str2;
        this.listener = adLoadCallback2;
        this.adsCallback = adsActionCallback;
    }

    // Tries the next floor in turn; reports failure once no floor is left.
    @Override
    public final void onAdFailedToLoad(boolean z) {
        if (this.floorIterator.hasNext()) {
            // The new callback shares the same iterator, so floors already taken are not tried
            // again. For example, with two floors left, two failures in a row try both before the
            // listener hears of failure.
            this.adsLoader.loadAdsNext(this.context, (AdsFloorDetail) this.floorIterator.next(), new AdsFloorChainCallback(this.adsLoader, this.floorIterator, this.context, this.adsPlacement, this.screenName, this.listener, this.adsCallback), this.adsCallback);
        } else if (this.listener != null) {
            this.listener.onAdFailedToLoad(false);
        }
    }

    @Override
    public final void onAdLoaded(boolean z) {
        // The incoming flag is dropped and the listener always receives false; with a null
        // listener, success goes unreported.
        AdLoadListener adLoadCallback2 = this.listener;
        if (adLoadCallback2 != null) {
            adLoadCallback2.onAdLoaded(false);
        }
    }
}
