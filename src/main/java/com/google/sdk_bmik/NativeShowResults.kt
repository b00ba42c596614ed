/*
 * Ten no-argument function objects, each invoked by one show method of the native loader once it
 * knows whether the ad reached the screen. They come in fail and done pairs that differ only in
 * the show method they serve. Each one forwards to the AdLoadListener it was built with, always
 * passing false, so the listener cannot tell the show paths or outcomes apart by that flag, only
 * by which method fires. A null listener turns every invocation into a no-op.
 */
package com.google.sdk_bmik

// The show results of the AdMob native loader (NativeAdLoader): each show method reports its
// outcome to the caller's load listener through one of these pairs.

/** Tells the listener of NativeAdLoader.showNativeAds that nothing could be shown. */
class NativeShowFail(private val listener: AdLoadListener?) : () -> Unit {
    /**
     * No state is kept and there is no guard, so invoking the same instance twice reports the
     * failure twice.
     */
    override fun invoke() {
        listener?.onAdFailedToLoad(false)
    }
}

/** Tells the listener of NativeAdLoader.showNativeAds that the ad is shown. */
class NativeShowDone(private val listener: AdLoadListener?) : () -> Unit {
    /**
     * Like every done class here, this ignores what the show produced and reports
     * onAdLoaded(false). The listener learns only that the ad is shown.
     */
    override fun invoke() {
        listener?.onAdLoaded(false)
    }
}

/** Tells the listener of NativeAdLoader.showCustomNativeAds that nothing could be shown. */
class OnLoadFail(private val listener: AdLoadListener?) : () -> Unit {
    override fun invoke() {
        listener?.onAdFailedToLoad(false)
    }
}

/** Tells the listener of NativeAdLoader.showCustomNativeAds that the ad is shown. */
class OnLoadDone(private val listener: AdLoadListener?) : () -> Unit {
    override fun invoke() {
        listener?.onAdLoaded(false)
    }
}

/** Tells the listener of NativeAdLoader.showAdsWithWidgetLayout that nothing could be shown. */
class WidgetShowFail(private val listener: AdLoadListener?) : () -> Unit {
    override fun invoke() {
        listener?.onAdFailedToLoad(false)
    }
}

/** Tells the listener of NativeAdLoader.showAdsWithWidgetLayout that the ad is shown. */
class WidgetShowDone(private val listener: AdLoadListener?) : () -> Unit {
    override fun invoke() {
        listener?.onAdLoaded(false)
    }
}

/** Tells the listener of NativeAdLoader.showAdsWithAdView that nothing could be shown. */
class AdViewShowFail(private val listener: AdLoadListener?) : () -> Unit {
    override fun invoke() {
        listener?.onAdFailedToLoad(false)
    }
}

/** Tells the listener of NativeAdLoader.showAdsWithAdView that the ad is shown. */
class AdViewShowDone(private val listener: AdLoadListener?) : () -> Unit {
    override fun invoke() {
        listener?.onAdLoaded(false)
    }
}

/** Tells the listener of NativeAdLoader.showNativeAdsFull that nothing could be shown. */
class FullShowFail(private val listener: AdLoadListener?) : () -> Unit {
    /**
     * The full and full-view pairs behave exactly like the others. A listener shared by several
     * show paths receives identical calls from all of them.
     */
    override fun invoke() {
        listener?.onAdFailedToLoad(false)
    }
}

/** Tells the listener of NativeAdLoader.showNativeAdsFull that the ad is shown. */
class FullShowDone(private val listener: AdLoadListener?) : () -> Unit {
    override fun invoke() {
        listener?.onAdLoaded(false)
    }
}

/** Tells the listener of NativeAdLoader.showNativeAdsFullView that nothing could be shown. */
class FullViewShowFail(private val listener: AdLoadListener?) : () -> Unit {
    override fun invoke() {
        listener?.onAdFailedToLoad(false)
    }
}

/** Tells the listener of NativeAdLoader.showNativeAdsFullView that the ad is shown. */
class FullViewShowDone(private val listener: AdLoadListener?) : () -> Unit {
    override fun invoke() {
        listener?.onAdLoaded(false)
    }
}
