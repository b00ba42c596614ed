package com.google.sdk_bmik;

import android.os.Handler;

import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * Base for ad loaders. It tracks a loading flag guarded by a timeout, a ready flag and the list of
 * loaded ads. The handler is created lazily on first use.
 */
public abstract class BaseAds2 {
    public final Lazy<Handler> handler = LazyKt.lazy(MainThreadHandlerProvider.Companion.getInstance());
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(SupervisorKt.SupervisorJob(null)));
    public boolean adsLoading;
    public boolean loadingMediation;
    public boolean bannerBidEnabled;
    public final long timeoutMillis = 60_000L;
    public boolean ready;
    public final Runnable timeoutRunnable = () -> handleTimeout(this);
    public final ArrayList<BaseLoadedAdsDto<Object>> loadedAds = new ArrayList<>();

    /**
     * Setting true removes any pending timeout before posting a new one, so repeated calls keep a
     * single timeout 60 000 ms after the latest call. Setting false only cancels it. With a null
     * handler no timer runs, but the flag still changes.
     */
    public final void setAdsLoading(boolean loading) {
        DebugLog.logWithBoolean("BaseNativeAds BaseNativeAds: set OnAdsLoading=", loading);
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

    public final void removeAd(BaseLoadedAdsDto<Object> item) {
        Intrinsics.checkNotNullParameter(item, "item");
        this.loadedAds.remove(item);
    }

    /**
     * Returns the live list, not a copy, so callers that change it change loadedAds.
     */
    public final ArrayList<BaseLoadedAdsDto<Object>> getLoadedAds() {
        return this.loadedAds;
    }

    /** The loaders' name for getLoadedAds (the same live list). */
    public final ArrayList<BaseLoadedAdsDto<Object>> getLoadedList() {
        return this.loadedAds;
    }

    /** The Ad Manager and MAX native loaders' name for getLoadedAds (the same live list). */
    public final ArrayList<BaseLoadedAdsDto<Object>> getAdsList() {
        return this.loadedAds;
    }

    /** True while a load runs (the flag setAdsLoading sets). */
    public final boolean isLoading() {
        return this.adsLoading;
    }

    /** The loaders' name for setAdsLoading. */
    public final void setLoading(boolean loading) {
        this.setAdsLoading(loading);
    }

    /** True while a mediation native load runs (the loader then requests no other). */
    public final boolean isLoadingMediation() {
        return this.loadingMediation;
    }

    public final void setLoadingMediation(boolean loading) {
        this.loadingMediation = loading;
    }

    /** True once the banner-bid config was fetched; the loader then loads without asking for it again. */
    public final boolean isBannerBidEnabled() {
        return this.bannerBidEnabled;
    }

    public final void setBannerBidEnabled(boolean enabled) {
        this.bannerBidEnabled = enabled;
    }

    /** A priority is blocked when two or more loaded ads already hold it: no request is sent for it. */
    public final boolean isPriorityBlocked(int priority) {
        return this.hasMultipleWithPriority(priority);
    }

    /** A shown ad is no longer available: it is marked not loaded and leaves the list. */
    public final void markShown(BaseLoadedAdsDto<Object> item) {
        Intrinsics.checkNotNullParameter(item, "item");
        item.setLoaded(false);
        this.loadedAds.remove(item);
    }

    /** The Ad Manager native loader's name for markShown. */
    public final void markAdShown(BaseLoadedAdsDto<Object> item) {
        this.markShown(item);
    }

    /** The scope the loads are started in. */
    public final CoroutineScope loadScope() {
        return this.scope;
    }

    public final boolean isReady() {
        return this.ready;
    }

    public final void stopTimeout() {
        DebugLog.logDebug("BaseNativeAds BaseNativeAds: set OnAdsLoading=false");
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

    public final void addAd(BaseLoadedAdsDto<Object> item) {
        Intrinsics.checkNotNullParameter(item, "item");
        this.loadedAds.add(item);
    }

    /**
     * True only when at least two loaded ads share the priority. An empty list gives false.
     */
    public final boolean hasMultipleWithPriority(int priority) {
        ArrayList<BaseLoadedAdsDto<Object>> ads = this.loadedAds;
        ArrayList<BaseLoadedAdsDto<Object>> matching = new ArrayList<>();
        for (BaseLoadedAdsDto<Object> element : ads) {
            BaseLoadedAdsDto<Object> ad = element;
            if (ad.getPriority() == priority) {
                matching.add(element);
            }
        }
        return matching.size() > 1;
    }

    public final Handler getHandler() {
        return this.handler.getValue();
    }

    // called when the loading timeout expires
    public static final void handleTimeout(BaseAds2 owner) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.setAdsLoading(false);
        owner.stopTimeout();
    }
}
