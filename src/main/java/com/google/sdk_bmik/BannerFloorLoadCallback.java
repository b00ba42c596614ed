/*
 * Runs a waterfall of banner floors one entry at a time from a shared iterator. Each failed load
 * asks the banner loader for the next floor. The first success ends the chain by reporting to the
 * callback.
 */
package com.google.sdk_bmik;

import android.content.Context;

import com.google.android.gms.ads.AdSize;

import java.util.Iterator;

public final class BannerFloorLoadCallback implements AdLoadListener {
    public final AdmobBannerAds bannerLoader;
    public final Iterator floorIterator;
    public final Context context;
    public final AdLoadListener callback;
    public final AdsListener listener;
    public final AdSize adSize;

    public BannerFloorLoadCallback(
            AdmobBannerAds admobBannerAds,
            Iterator bannerFloorIterator,
            Context context,
            AdLoadListener bannerCallback,
            AdsListener bannerStateCallback,
            AdSize adSize) {
        super();
        this.bannerLoader = admobBannerAds;
        this.floorIterator = bannerFloorIterator;
        this.context = context;
        this.callback = bannerCallback;
        this.listener = bannerStateCallback;
        this.adSize = adSize;
    }

    @Override
    public void onAdLoaded(boolean z) {
        if (callback != null) {
            // Always reports false, whatever flag this listener received.
            callback.onAdLoaded(false);
        }
    }

    @Override
    public void onAdFailedToLoad(boolean isPromise) {
        // The same iterator object is passed on, so the loader continues after the floors already
        // taken instead of starting over. The isPromise flag is not forwarded.
        bannerLoader.loadCollapseSequentAds(floorIterator, context, callback, listener, adSize);
    }
}
