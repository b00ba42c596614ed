/*
 * Bridges one step of a chained ad load back into AppOpenAdManager. When a step reports a state
 * change, the chain resumes with the same iterator. When an ad becomes ready, the earlier callback
 * and the onLoaded function are notified.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.AdsScriptName;
import com.google.android.gms.ads.AdRequest;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

public final class AdLoadChain implements AdsCallback {

    public final AdsCallback previousCallback;

    public final Function1 onLoaded;

    public final AppOpenAdManager loader;

    public final Iterator iterator;

    public final AdRequest request;

    public final String adUnitId;

    public final String adType;

    public final long timeout;

    public final AdsScriptName scriptName;

    public final String extra;

    public AdLoadChain(AdsCallback previousCallback, Function1 onLoaded, AppOpenAdManager loader, Iterator iterator, AdRequest request, String adUnitId, String adType, long timeout, AdsScriptName scriptName, String extra) {
        this.previousCallback = previousCallback;
        this.onLoaded = onLoaded;
        this.loader = loader;
        this.iterator = iterator;
        this.request = request;
        this.adUnitId = adUnitId;
        this.adType = adType;
        this.timeout = timeout;
        this.scriptName = scriptName;
        this.extra = extra;
    }

    @Override
    public void onStateChanged(boolean failed) {
        // The failed flag is not read. Every state change hands the same shared iterator back to
        // loadAdChain, so the next attempt continues from wherever the iterator now stands.
        this.loader.loadAdChain(iterator, request, previousCallback, adUnitId, adType, timeout, scriptName, onLoaded, 0, extra);
    }

    @Override
    public void onReady() {
        // previousCallback may be null; onLoaded is still invoked with "loaded", after the earlier
        // callback.
        AdsCallback cb = previousCallback;
        if (cb != null) {
            cb.onReady();
        }
        onLoaded.invoke("loaded");
    }
}
