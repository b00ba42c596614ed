package com.google.sdk_bmik;

import android.os.Handler;

import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto;

import java.util.ArrayList;

import checks.ParamChecks;
import coroutines.CoroutineScope;
import dispatchers.MainDispatcher;
import lang.Lazy;
import logging.NativeAdsLogger;
import tasks.TimeoutRunnable;

/**
 * Base for ad loaders. It tracks a loading flag guarded by a timeout, a ready flag and the list of
 * loaded ads. The handler is created lazily on first use.
 */
public abstract class BaseAds2 {
    public final Lazy handler = ParamChecks.lazy(MainThreadHandlerProvider.instance);
    public final CoroutineScope scope = ParamChecks.createScope(MainDispatcher.dispatcher.plus(ParamChecks.defaultContext()));
    public boolean adsLoading;
    public final long timeoutMillis = 60_000L;
    public boolean ready;
    public final Runnable timeoutRunnable = new TimeoutRunnable(this, 29);
    public final ArrayList loadedAds = new ArrayList();

    /**
     * Setting true removes any pending timeout before posting a new one, so repeated calls keep a
     * single timeout 60 000 ms after the latest call. Setting false only cancels it. With a null
     * handler no timer runs, but the flag still changes.
     */
    public final void setAdsLoading(boolean loading) {
        NativeAdsLogger.logWithBoolean("BaseNativeAds BaseNativeAds: set OnAdsLoading=", loading);
        if (loading) {
            // restart the loading timeout
            Handler handler = this.getHandler();
            if (handler != null) {
                handler.removeCallbacks(this.timeoutRunnable);
            }
            Handler delayHandler = this.getHandler();
            if (delayHandler != null) {
                delayHandler.postDelayed(this.timeoutRunnable, this.timeoutMillis);
            }
        } else {
            Handler handler = this.getHandler();
            if (handler != null) {
                handler.removeCallbacks(this.timeoutRunnable);
            }
        }
        this.adsLoading = loading;
    }

    public final void removeAd(BaseLoadedAdsDto item) {
        ParamChecks.checkNotNullParameter(item, "item");
        this.loadedAds.remove(item);
    }

    /**
     * Returns the live list, not a copy, so callers that change it change loadedAds.
     */
    public final ArrayList getLoadedAds() {
        return this.loadedAds;
    }

    public final boolean isReady() {
        return this.ready;
    }

    public final void stopTimeout() {
        AdsLogger.logDebug("BaseNativeAds BaseNativeAds: set OnAdsLoading=false");
        Handler handler = this.getHandler();
        if (handler != null) {
            handler.removeCallbacks(this.timeoutRunnable);
        }
    }

    public final void setReady(boolean ready) {
        this.ready = ready;
    }

    public final CoroutineScope getScope() {
        return this.scope;
    }

    public final void addAd(BaseLoadedAdsDto item) {
        ParamChecks.checkNotNullParameter(item, "item");
        this.loadedAds.add(item);
    }

    /**
     * True only when at least two loaded ads share the priority. An empty list gives false.
     */
    public final boolean hasMultipleWithPriority(int priority) {
        ArrayList ads = this.loadedAds;
        ArrayList matching = new ArrayList();
        for (Object element : ads) {
            BaseLoadedAdsDto ad = (BaseLoadedAdsDto) element;
            if (ad.getPriority() == priority) {
                matching.add(element);
            }
        }
        return matching.size() > 1;
    }

    public final Handler getHandler() {
        return (Handler) this.handler.getValue();
    }

    // called when the loading timeout expires
    public static final void handleTimeout(BaseAds2 owner) {
        ParamChecks.checkNotNullParameter(owner, "this$0");
        owner.setAdsLoading(false);
        owner.stopTimeout();
    }
}
