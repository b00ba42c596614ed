/*
 * Callback for one attempt in a sequence of app-open ad loads run by AppOpenAdsManager. When the
 * attempt is ready, it notifies the optional delegate and reports the status string loaded. On any
 * state change it asks the manager to try the next source. It hands on the same iterator, request,
 * delegate and tracking parameters.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.AdsScriptName;
import com.google.android.gms.ads.AdRequest;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

public final class MediationLoadChain implements AdsCallback {
    public final AdsCallback delegate;
    public final Function1 callback;
    public final AppOpenAdsManager loader;
    /**
     * Shared with the manager, so its position carries from one attempt to the next.
     */
    public final Iterator adIterator;
    public final AdRequest request;
    public final String adUnitId;
    public final String placement;
    public final long startTime;
    public final AdsScriptName scriptName;
    public final String tag;

    public MediationLoadChain(AdsCallback adsCallback, Function1 adsStatusCallback, AppOpenAdsManager appOpenAdsManager, Iterator adIterator, AdRequest adRequest, String adUnitId, String placement, long startTime, AdsScriptName adsScriptName, String tag) {
        this.delegate = adsCallback;
        this.callback = adsStatusCallback;
        this.loader = appOpenAdsManager;
        this.adIterator = adIterator;
        this.request = adRequest;
        this.adUnitId = adUnitId;
        this.placement = placement;
        this.startTime = startTime;
        this.scriptName = adsScriptName;
        this.tag = tag;
    }

    @Override
    public final void onReady() {
        AdsCallback adsCallback = this.delegate;
        if (adsCallback != null) {
            adsCallback.onReady();
        }
        // Called without a null check, so this status callback must be non-null.
        this.callback.invoke("loaded");
    }

    @Override
    public final void onStateChanged(boolean flag) {
        Iterator iterator = this.adIterator;
        AdRequest adRequest = this.request;
        AdsCallback adsCallback = this.delegate;
        String adUnitId = this.adUnitId;
        String placement = this.placement;
        long startTime = this.startTime;
        AdsScriptName adsScriptName = this.scriptName;
        Function1 adsStatusCallback = this.callback;
        String tag = this.tag;
        this.loader.loadAdsSequenceNext(iterator, adRequest, adsCallback, adUnitId, placement, startTime, adsScriptName, adsStatusCallback, 0, tag);
    }
}
