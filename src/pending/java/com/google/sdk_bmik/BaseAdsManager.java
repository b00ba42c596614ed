package com.google.sdk_bmik;

import android.os.Handler;

import kotlin.Lazy;
import kotlin.LazyKt;
import listener.AdsEventListener;
import logging.AppOpenMaxAdsLogger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;

/**
 * Load and show state shared by ad managers. The main handler is created lazily, on first use.
 */
public abstract class BaseAdsManager {
    public final WeakReference contextRef;
    public String adUnitId;
    public final ArrayList loadedAds;
    public AdsCallback adCallback;
    public AdsEventListener adsListener;
    public final RetryLoadTask timeoutTask;
    public boolean isAdsShowing;
    public boolean isAdsShowingSecondary;
    public final Lazy handlerLazy;
    public final ManagerRetryRunnable resetTask;
    public boolean loading;
    public boolean loaded;

    public BaseAdsManager(WeakReference context) {
        contextRef = context;
        adUnitId = "";
        loadedAds = new ArrayList();
        timeoutTask = new RetryLoadTask(this);
        handlerLazy = LazyKt.lazy(MainHandlerProvider3.INSTANCE);
        resetTask = new ManagerRetryRunnable(this);
    }

    public final Handler getHandler() {
        return (Handler) handlerLazy.getValue();
    }

    public final String getAdUnitId() {
        return adUnitId;
    }

    /**
     * Setting true restarts a 60-second (60000 ms) timer for timeoutTask, and removing it first
     * leaves at most one run pending. Setting false cancels the timer.
     */
    public final void setAdsShowing(boolean showing) {
        AppOpenMaxAdsLogger.logWithBoolean("BaseOpenAds Open ads: set isAdsShowing=", showing);
        if (showing) {
            Handler handler = this.getHandler();
            if (handler != null) {
                handler.removeCallbacks(timeoutTask);
            }

            Handler postHandler = this.getHandler();
            if (postHandler != null) {
                postHandler.postDelayed(timeoutTask, 60000L);
            }
        } else {
            Handler handler = this.getHandler();
            if (handler != null) {
                handler.removeCallbacks(timeoutTask);
            }
        }

        this.isAdsShowing = showing;
    }

    /**
     * Same pattern as setAdsShowing, but with resetTask. Keeping separate runnables means one
     * timer never cancels the other.
     */
    public final void setAdsShowingSecondary(boolean showing) {
        AppOpenMaxAdsLogger.logWithBoolean("BaseOpenAds Open ads: set isAdsShowing=", showing);
        if (showing) {
            Handler handler = this.getHandler();
            if (handler != null) {
                handler.removeCallbacks(resetTask);
            }

            Handler postHandler = this.getHandler();
            if (postHandler != null) {
                postHandler.postDelayed(resetTask, 60000L);
            }
        } else {
            Handler handler = this.getHandler();
            if (handler != null) {
                handler.removeCallbacks(resetTask);
            }
        }

        this.isAdsShowingSecondary = showing;
    }

    public final AdsCallback getCallback() {
        return this.adCallback;
    }

    public final AdsEventListener getAdsListener() {
        return this.adsListener;
    }

    /**
     * Clears `loaded` only. `loading` changes only through setPending.
     */
    public final void resetLoading() {
        this.loaded = false;
    }

    // True while fewer than the given number of hours have passed since timeInMillis
    public static boolean isWithinHours(long hours, long timeInMillis) {
        // For example, hours = 4 allows 14,400,000 ms. A timeInMillis in the future gives a
        // negative difference, so the result is true.
        return (new Date()).getTime() - timeInMillis < hours * 3600000L;
    }

    public abstract boolean requestAd(boolean forceLoad);

    public final void setPending(boolean pending) {
        this.loading = pending;
    }

    /**
     * Always requests without forcing a load.
     */
    public static boolean loadIfNeeded(BaseAdsManager baseAdsManager) {
        return baseAdsManager.requestAd(false);
    }

    public final boolean isShowingAds() {
        return this.isAdsShowing;
    }

    /**
     * Returns the manager's own list, so changes made by callers affect it directly.
     */
    public final ArrayList getLoadedAds() {
        return loadedAds;
    }
}
