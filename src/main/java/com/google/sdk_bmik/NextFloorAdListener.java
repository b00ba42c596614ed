/*
 * Walks a sequence of price floors for a NativeAdsGam loader. Each failed load asks the loader to
 * try the next floor, with a new listener that shares the same iterator. Success, or running out
 * of floors, goes to the optional delegate. The shared iterator is the only state, so floors are
 * used in order and none is retried.
 */
package com.google.sdk_bmik;

import android.content.Context;

import com.meltato.android.sdk.model.dto.AdsFloorDetail;

import java.util.Iterator;

public final class NextFloorAdListener implements AdLoadListener {
    public final NativeAdsGam loader;
    public final Iterator floors;
    public final Context context;
    public final String adUnitId;
    public final String screenName;
    public final AdLoadListener delegate;
    public final AdsListener listener;

    public NextFloorAdListener(NativeAdsGam loader, Iterator floors, Context context,
                               String adUnitId, String screenName,
                               AdLoadListener delegate, AdsListener listener) {
        this.loader = loader;
        this.floors = floors;
        this.context = context;
        this.adUnitId = adUnitId;
        this.screenName = screenName;
        this.delegate = delegate;
        this.listener = listener;
    }

    @Override
    public final void onAdLoaded(boolean isGamFallback) {
        AdLoadListener d = this.delegate;
        if (d != null) {
            // The delegate always receives false, whatever flag the floor load reported.
            d.onAdLoaded(false);
        }
    }

    // tries the next floor, or reports the failure once all floors are used up
    @Override
    public final void onAdFailedToLoad(boolean isGamFallback) {
        // Example with floors B and C left and both failing: this listener starts B, B's listener
        // starts C, and C's listener finds the iterator empty and reports failure.
        if (this.floors.hasNext()) {
            this.loader.loadAdsNext3(this.context, (AdsFloorDetail) this.floors.next(),
                    new NextFloorAdListener(this.loader, this.floors, this.context,
                            this.adUnitId, this.screenName, this.delegate, this.listener),
                    this.listener);
        } else if (this.delegate != null) {
            // Failure is reported with false; without a delegate, an exhausted sequence ends
            // silently.
            this.delegate.onAdFailedToLoad(false);
        }
    }
}
