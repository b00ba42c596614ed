/*
 * Shared state for banner loaders: flags for normal, collapsible and other loads, lists of loaded
 * and pending ads, and delayed tasks posted on a lazily created Handler. Setting a loading or
 * showing flag to true removes and re-posts its task, so repeated calls push the deadline back
 * instead of queuing copies; setting it false removes the task. The static helpers size banners
 * from the screen width in dp and fall back to fixed sizes when metrics are zero or an exception
 * occurs.
 */
package com.google.sdk_bmik;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;

import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto;
import com.google.android.gms.ads.AdSize;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import com.google.sdk_bmik.DebugLog;
import app.ads2.DelayedTaskRunnable;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class BaseBannerAds {

    /**
     * Delay in ms (60 s) for the loading and collapse-loading tasks; the showing task uses a fixed
     * 2000 ms instead.
     */
    public final long loadingTimeout = 60000L;
    /**
     * The first three flags are kept in step with their delayed tasks by the setters below;
     * isOtherAdsLoading is cleared by resetOtherAdsLoading.
     */
    public boolean isAdsLoading;
    public boolean isCollapseAdsLoading;
    public boolean isCollapseAdsShowing;
    public boolean isOtherAdsLoading;

    /**
     * Loaded ads; getLoadedAds, getAdsList and getBannerList all return this same instance, not a
     * copy, so a change through one accessor shows through all of them.
     */
    public final ArrayList<BaseLoadedAdsDto<?>> loadedAds = new ArrayList<>();

    /**
     * Pending ads, returned by reference from getPendingAds and getCollapseList alike.
     */
    public final ArrayList<BaseLoadedAdsDto<?>> pendingAds = new ArrayList<>();

    /**
     * The Handler is created on first use from MainHandlerProvider6.INSTANCE, and each use below
     * is null-checked before posting or removing.
     */
    public final Lazy handler = kotlin.LazyKt.lazy(MainHandlerProvider6.INSTANCE);

    /**
     * The four tasks are one class told apart by the index 0 to 3; removeCallbacks matches by
     * identity, so cancelling works only because the same instance is reused for each post.
     */
    public final Runnable loadingTimeoutTask = new DelayedTaskRunnable(this, 0);

    public final Runnable otherLoadingTimeoutTask = new DelayedTaskRunnable(this, 1);

    public final Runnable collapseLoadingTimeoutTask = new DelayedTaskRunnable(this, 2);

    public final Runnable collapseShowingTimeoutTask = new DelayedTaskRunnable(this, 3);

    /**
     * The name the Kotlin loaders use for setAdsLoading.
     */
    public final void setLoadingParallel(boolean loading) {
        this.setAdsLoading(loading);
    }

    /**
     * Example: true at t=0 posts the task for t=60 s; true again at t=10 s removes it and posts it
     * for t=70 s; false at t=20 s removes it, so nothing runs.
     */
    public final void setAdsLoading(boolean loading) {

        DebugLog.logWithBoolean("BaseBannerAds : set OnAdsLoading=", loading);

        Handler mainHandler;

        if (loading) {
            mainHandler = this.getHandler();
            if (mainHandler != null) {
                // Removing first keeps at most one pending copy of this task in the handler queue.
                mainHandler.removeCallbacks(this.loadingTimeoutTask);
            }

            mainHandler = this.getHandler();

            if (mainHandler != null) {
                mainHandler.postDelayed(this.loadingTimeoutTask, this.loadingTimeout);
            }

        } else {
            mainHandler = this.getHandler();
            if (mainHandler != null) {
                mainHandler.removeCallbacks(this.loadingTimeoutTask);
            }
        }

        // The flag is written after the handler work, so it reflects the latest call even when no
        // handler was available.
        this.isAdsLoading = loading;

    }

    /**
     * The name the load-result wrappers (ChainedAdListener, LoadCallbackWrapper, AdMobLoadCallback) use for setAdsLoading.
     */
    public final void setLoading(boolean loading) {
        this.setAdsLoading(loading);
    }

    /**
     * The name the Kotlin loaders use for setCollapseAdsLoading.
     */
    public final void setLoadingCollapse(boolean loading) {
        this.setCollapseAdsLoading(loading);
    }

    /**
     * Same remove-and-repost pattern as setAdsLoading, on the collapse-loading task with the same
     * 60 s delay.
     */
    public final void setCollapseAdsLoading(boolean loading) {

        DebugLog.logWithBoolean("BaseBannerAds : set mOnCollapseAdsLoading=", loading);

        Handler mainHandler;

        if (loading) {
            mainHandler = this.getHandler();
            if (mainHandler != null) {
                mainHandler.removeCallbacks(this.collapseLoadingTimeoutTask);
            }

            mainHandler = this.getHandler();
            if (mainHandler != null) {
                mainHandler.postDelayed(this.collapseLoadingTimeoutTask, this.loadingTimeout);
            }
        } else {
            mainHandler = this.getHandler();
            if (mainHandler != null) {
                mainHandler.removeCallbacks(this.collapseLoadingTimeoutTask);
            }
        }

        this.isCollapseAdsLoading = loading;

    }

    /**
     * Same pattern for the showing flag, but its task is posted with a 2000 ms delay rather than
     * loadingTimeout.
     */
    public final void setCollapseAdsShowing(boolean loading) {

        DebugLog.logWithBoolean("BaseBannerAds : set mOnCollapseAdsShowing=", loading);

        Handler mainHandler;

        if (loading) {
            mainHandler = this.getHandler();
            if (mainHandler != null) {
                mainHandler.removeCallbacks(this.collapseShowingTimeoutTask);
            }

            mainHandler = this.getHandler();
            if (mainHandler != null) {
                mainHandler.postDelayed(this.collapseShowingTimeoutTask, 2000L);
            }
        } else {
            mainHandler = this.getHandler();
            if (mainHandler != null) {
                mainHandler.removeCallbacks(this.collapseShowingTimeoutTask);
            }
        }

        this.isCollapseAdsShowing = loading;

    }

    public final boolean isCollapseAdsShowing() {
        return this.isCollapseAdsShowing;
    }

    public final ArrayList<BaseLoadedAdsDto<?>> getLoadedAds() {
        return this.loadedAds;
    }

    public final ArrayList<BaseLoadedAdsDto<?>> getPendingAds() {
        return this.pendingAds;
    }

    /**
     * The loaded banners under the names the Kotlin loaders use: they load into adsList and show
     * from bannerList, one and the same list.
     */
    public final ArrayList<BaseLoadedAdsDto<?>> getAdsList() {
        return this.loadedAds;
    }

    public final ArrayList<BaseLoadedAdsDto<?>> getBannerList() {
        return this.loadedAds;
    }

    /**
     * The collapsible banners waiting for the popup, under the name the Kotlin loaders use.
     */
    public final ArrayList<BaseLoadedAdsDto<?>> getCollapseList() {
        return this.pendingAds;
    }

    /**
     * A null item makes the Kotlin null check throw before the list is touched; duplicates are not
     * filtered out.
     */
    public final void addPendingAd(BaseLoadedAdsDto item) {

        Intrinsics.checkNotNullParameter(item, "item");
        this.pendingAds.add(item);

    }

    public final void removePendingAd(BaseLoadedAdsDto item) {

        Intrinsics.checkNotNullParameter(item, "item");
        this.pendingAds.remove(item);

    }

    public final void addLoadedAd(BaseLoadedAdsDto item) {

        Intrinsics.checkNotNullParameter(item, "item");
        this.loadedAds.add(item);

    }

    /**
     * ArrayList.remove(Object) drops only the first element equal to item and leaves the list
     * unchanged if none matches.
     */
    public final void removeLoadedAd(BaseLoadedAdsDto item) {

        Intrinsics.checkNotNullParameter(item, "item");
        this.loadedAds.remove(item);

    }

    /**
     * Collects the loaded ads whose getPriority equals the argument and is true only for two or
     * more. Example: priorities [1, 2, 1] with 1 give two matches and true, with 2 give one match
     * and false; an empty list gives false.
     */
    public final boolean hasMultipleAdsWithPriority(int priority) {

        Iterable ads = this.loadedAds;
        ArrayList matching = new ArrayList();
        Iterator iterator = ads.iterator();

        while (true) {

            Object element;

            // The inner loop skips non-matching elements; the return inside it ends the scan once
            // the iterator is exhausted.
            do {

                if (!iterator.hasNext()) {
                    return matching.size() > 1;
                }

                element = iterator.next();

            } while (((BaseLoadedAdsDto) element).getPriority() != priority);

            matching.add(element);

        }

    }

    /**
     * Clears the other-ads flag without touching otherLoadingTimeoutTask.
     */
    public final void resetOtherAdsLoading() {
        this.isOtherAdsLoading = false;
    }

    public final Handler getHandler() {
        return (Handler) handler.getValue();
    }

    /**
     * Only removes otherLoadingTimeoutTask from the handler; isOtherAdsLoading is changed
     * elsewhere, by resetOtherAdsLoading.
     */
    public final void cancelOtherAdsTimeout() {

        DebugLog.logDebug("BaseBannerAds : set OtherAdsLoading=false");

        Handler mainHandler = this.getHandler();
        if (mainHandler != null) {
            mainHandler.removeCallbacks(this.otherLoadingTimeoutTask);
        }

    }

    /**
     * Static entry that turns normal loading off through setAdsLoading, which also removes its
     * pending task.
     */
    public static final void onAdsLoadingTimeout(BaseBannerAds this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.setAdsLoading(false);
    }

    public static final void onCollapseAdsTimeout(BaseBannerAds this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.setCollapseAdsLoading(false);
    }

    public static final void onCollapseShowingTimeout(BaseBannerAds this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.setCollapseAdsShowing(false);
    }

    public static final void onOtherAdsTimeout(BaseBannerAds this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.cancelOtherAdsTimeout();
    }

    /**
     * Converts the screen width to dp and asks the Mobile Ads SDK for an anchored adaptive banner
     * of that width in the current orientation. Returns the standard BANNER size when width or
     * density is zero or when anything throws. Example: widthPixels 1080 and density 2.75 give
     * 392.7, truncated to 392 dp.
     */
    public static AdSize getCurrentOrientationBannerSize(Context activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        try {

            Display display = CoreController2.resolveDisplay(activity);

            boolean useFallback = true;
            DisplayMetrics outMetrics = new DisplayMetrics();

            float density;
            float adWidthPixels;
            // On API 30 and above the system resources' metrics are used and the display is
            // consulted only if their density is 0; on older APIs the display fills a fresh
            // DisplayMetrics, which stays zero when no display is resolved.
            if (Build.VERSION.SDK_INT >= 30) {
                outMetrics = Resources.getSystem().getDisplayMetrics();
                Intrinsics.checkNotNullExpressionValue(outMetrics, "getSystem().displayMetrics");
                density = outMetrics.density;
                boolean densityMissing = density == 0.0F;

                if (densityMissing && display != null) {
                    display.getMetrics(outMetrics);
                }
            } else if (display != null) {
                display.getMetrics(outMetrics);
            }

            density = outMetrics.density;
            adWidthPixels = (float) outMetrics.widthPixels;

            if (adWidthPixels != 0.0F && density != 0.0F) {
                useFallback = false;
            }

            if (!useFallback) {

                // The integer cast truncates toward zero rather than rounding.
                int adWidth = (int) (adWidthPixels / density);

                AdSize adaptiveSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                        activity, adWidth);

                Intrinsics.checkNotNullExpressionValue(adaptiveSize,
                        "getCurrentOrientationAnc\u2026AdSize(activity, adWidth)");

                return adaptiveSize;
            }

            AdSize bannerSize = AdSize.BANNER;

            Intrinsics.checkNotNullExpressionValue(bannerSize, "BANNER");

            return bannerSize;

        } catch (Exception e) {

        }

        AdSize fallbackSize = AdSize.BANNER;
        Intrinsics.checkNotNullExpressionValue(fallbackSize, "BANNER");
        return fallbackSize;

    }

    /**
     * The name the Kotlin loaders use for getCurrentOrientationBannerSize.
     */
    public static AdSize getAdSize(Context activity) {
        return getCurrentOrientationBannerSize(activity);
    }

    /**
     * Builds a fixed AdSize of the screen width in dp by adHeight, using the same metrics path;
     * zero width or density gives BANNER, but an exception gives MEDIUM_RECTANGLE, unlike
     * getCurrentOrientationBannerSize. Example: widthPixels 720, density 2.0 and adHeight 250 give
     * 360 x 250.
     */
    public static AdSize getAdaptiveBannerSize(int adHeight, Context activity) {

        Intrinsics.checkNotNullParameter(activity, "activity");

        try {

            Display display = CoreController2.resolveDisplay(activity);

            boolean useFallback = true;
            DisplayMetrics outMetrics = new DisplayMetrics();

            float density;
            float adWidthPixels;

            if (Build.VERSION.SDK_INT >= 30) {

                outMetrics = Resources.getSystem().getDisplayMetrics();
                Intrinsics.checkNotNullExpressionValue(outMetrics, "getSystem().displayMetrics");
                density = outMetrics.density;
                boolean densityMissing = density == 0.0F;

                if (densityMissing && display != null) {
                    display.getMetrics(outMetrics);
                }

            } else if (display != null) {
                display.getMetrics(outMetrics);
            }

            density = outMetrics.density;
            adWidthPixels = (float) outMetrics.widthPixels;

            if (adWidthPixels != 0.0F && density != 0.0F) {
                useFallback = false;
            }

            if (!useFallback) {

                int adWidth = (int) (adWidthPixels / density);

                return new AdSize(adWidth, adHeight);
            }

            AdSize bannerSize = AdSize.BANNER;
            Intrinsics.checkNotNullExpressionValue(bannerSize, "BANNER");
            return bannerSize;

        } catch (Exception e) {

            AdSize rectangleSize = AdSize.MEDIUM_RECTANGLE;
            Intrinsics.checkNotNullExpressionValue(rectangleSize, "MEDIUM_RECTANGLE");
            return rectangleSize;

        }

    }

}
