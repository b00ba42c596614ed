package com.google.sdk_bmik;

import android.os.Handler;

import android.content.Context;

import com.meltato.android.sdk.model.dto.OpenAdsLoadedItem;

import kotlin.Lazy;
import kotlin.LazyKt;
import listener.AdsShowCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;

/**
 * Load and show state shared by ad managers. The main handler is created lazily, on first use.
 * T is the network's ad object kept in each loaded item. `loaded` is the flag of the main (bid or
 * single) load, `loading` the flag of the default-unit load.
 */
public abstract class BaseAdsManager<T> {
    public final WeakReference<Context> contextRef;
    public String adUnitId;
    public final ArrayList<OpenAdsLoadedItem<T>> loadedAds;
    public AdsCallback adCallback;
    public AdsShowCallback adsListener;
    public AdsShowCallback showListener;
    public boolean bidEnabled;
    public final RetryLoadTask timeoutTask;
    public boolean isAdsShowing;
    public boolean isAdsShowingSecondary;
    public final Lazy handlerLazy;
    public final ManagerRetryRunnable resetTask;
    public boolean loading;
    public boolean loaded;

    public BaseAdsManager(WeakReference<Context> context) {
        contextRef = context;
        adUnitId = "";
        loadedAds = new ArrayList<>();
        timeoutTask = new RetryLoadTask(this);
        handlerLazy = LazyKt.lazy(MainHandlerProvider3.INSTANCE::invoke);
        resetTask = new ManagerRetryRunnable(this);
    }

    public final Handler getHandler() {
        return (Handler) handlerLazy.getValue();
    }

    public final String getAdUnitId() {
        return adUnitId;
    }

    /**
     * Setting true restarts a 60-second (60000 ms) timer for resetTask, which clears the flag again; removing it first
     * leaves at most one run pending. Setting false cancels the timer.
     */
    public final void setAdsShowing(boolean showing) {
        DebugLog.logWithBoolean("BaseOpenAds Open ads: set isAdsShowing=", showing);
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

        this.isAdsShowing = showing;
    }

    /**
     * Same pattern as setAdsShowing, but with timeoutTask. Keeping separate runnables means one
     * timer never cancels the other.
     */
    public final void setAdsShowingSecondary(boolean showing) {
        DebugLog.logWithBoolean("BaseOpenAds Open ads: set isAdsShowing=", showing);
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

        this.isAdsShowingSecondary = showing;
    }

    public final AdsCallback getCallback() {
        return this.adCallback;
    }

    public final AdsShowCallback getAdsListener() {
        return this.adsListener;
    }

    public final AdsShowCallback getShowCallback() {
        return this.showListener;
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

    /**
     * Whether a loaded, unexpired ad is ready; the flag narrows the check to bid ads when bidding
     * is on.
     */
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
    public final ArrayList<OpenAdsLoadedItem<T>> getLoadedAds() {
        return loadedAds;
    }

    // The names the open-ad managers use for the same list, flags and checks.
    public final ArrayList<OpenAdsLoadedItem<T>> getItems() {
        return loadedAds;
    }

    public final WeakReference<Context> getWeakContext() {
        return contextRef;
    }

    public final Context getContext() {
        return contextRef.get();
    }

    public final AdsCallback getAdsLoadCallback() {
        return this.adCallback;
    }

    public final boolean isLoading() {
        return this.loaded;
    }

    public final void setLoading(boolean isLoading) {
        this.loaded = isLoading;
    }

    public final boolean isLoadingAds() {
        return this.loaded;
    }

    public final void setLoadingAds(boolean isLoading) {
        this.loaded = isLoading;
    }

    public final boolean isLoadingDefault() {
        return this.loading;
    }

    public final void setLoadingDefault(boolean isLoading) {
        this.loading = isLoading;
    }

    public final boolean isBidEnabled() {
        return this.bidEnabled;
    }

    public final void setBidEnabled(boolean enabled) {
        this.bidEnabled = enabled;
    }

    public final boolean isBidMode() {
        return this.bidEnabled;
    }

    public final void updateBidMode(boolean enabled) {
        this.bidEnabled = enabled;
    }

    public final boolean isNotExpired(long hours, long timeInMillis) {
        return isWithinHours(hours, timeInMillis);
    }

    public final boolean isAdsReady() {
        return requestAd(false);
    }

    public final boolean hasValidAd(boolean ignorePriorityZero) {
        return requestAd(ignorePriorityZero);
    }

    public final boolean hasAvailableAd(boolean onlyBid) {
        return requestAd(onlyBid);
    }

    public final boolean hasAvailableAd() {
        return requestAd(false);
    }

    // Run by resetTask when a show has not ended within its 60 seconds.
    public final void retryLoad(boolean forceLoad) {
        setAdsShowing(forceLoad);
    }
}
