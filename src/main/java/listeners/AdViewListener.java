package listeners;

import com.meltato.android.sdk.widgets.IkmNativeAdView;

/**
 * Result of one native-ad request made for a view slot (a list row, a screen's ad frame): either
 * the ready-to-show native ad view or a failure without a code.
 */
public interface AdViewListener {
    /** The request produced a native ad; nativeAdView is ready to be bound into the slot. */
    void onNativeAdLoaded(IkmNativeAdView nativeAdView);

    /** No ad could be loaded (or none was valid to show). */
    void onAdFailedToLoad();
}
