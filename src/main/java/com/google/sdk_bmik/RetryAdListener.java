/*
 * Load listener for one step of a walk over an iterator of ad sources. On failure it asks the
 * banner ads object to load from the same iterator with the same arguments. On success it notifies
 * the optional listener.
 */
package com.google.sdk_bmik;

import android.content.Context;

import java.util.Iterator;

public final class RetryAdListener implements AdLoadListener {

    public final AdmobBannerAds retrier;
    public final Iterator iterator;

    public final Context context;

    public final String placement;

    public final String adName;

    public final AdLoadListener listener;

    public final AdsListener callback;

    public RetryAdListener(AdmobBannerAds retrier, Iterator iterator, Context context, String placement, String adName, AdLoadListener listener, AdsListener callback) {
        this.retrier = retrier;
        this.iterator = iterator;
        this.context = context;
        this.placement = placement;
        this.adName = adName;
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public final void onAdFailedToLoad(boolean flag) {
        // The same iterator object is passed on, so any entries already taken from it stay
        // consumed.
        this.retrier.loadNext(this.iterator, this.context, this.placement, this.adName, this.listener, this.callback);
    }

    @Override
    public final void onAdLoaded(boolean flag) {
        AdLoadListener listener = this.listener;
        if (listener != null) {
            // Success is reported as false whatever flag arrived.
            listener.onAdLoaded(false);
        }
    }
}
