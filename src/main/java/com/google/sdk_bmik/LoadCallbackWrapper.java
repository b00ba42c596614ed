/*
 * Clears the banner controller's loading flag when a load finishes, and passes successful loads on
 * to an optional listener.
 */
package com.google.sdk_bmik;

public final class LoadCallbackWrapper implements AdLoadListener {
    public final AdLoadListener listener;

    public final AdmobBannerAds loadingController;

    public LoadCallbackWrapper(AdLoadListener listener,
            AdmobBannerAds loadingController) {
        this.listener = listener;
        this.loadingController = loadingController;
    }

    @Override
    public final void onAdFailedToLoad(boolean isGoogleAd) {
        // Failure does not reach the listener; only the flag is reset.
        loadingController.setLoading(false);
    }

    @Override
    public final void onAdLoaded(boolean isGoogleAd) {
        AdLoadListener adLoadListener = this.listener;
        // The listener runs before the flag is cleared, so it runs while loading is still set.
        if (adLoadListener != null) {
            adLoadListener.onAdLoaded(isGoogleAd);
        }
        this.loadingController.setLoading(false);
    }
}
