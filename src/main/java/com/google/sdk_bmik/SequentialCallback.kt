/*
 * Each outcome clears the loader's parallel-loading flag before the caller's listener runs, so the
 * flag is already false inside it.
 */
package com.google.sdk_bmik

/**
 * Wraps the caller's listener for the whole sequential chain: the loading flag is cleared on the
 * first loaded floor and when every floor has failed.
 */
class SequentialCallback(
    private val listener: AdLoadListener?,
    private val loader: BannerGamAds
) : AdLoadListener {

    override fun onAdLoaded(isLoaded: Boolean) {
        loader.setLoadingParallel(false)
        listener?.onAdLoaded(isLoaded)
    }

    override fun onAdFailedToLoad(isLoaded: Boolean) {
        loader.setLoadingParallel(false)
        // Failure goes through AdsCallbackHelper.notifyFailed instead of straight to the listener.
        // The incoming flag is dropped.
        listener?.let { AdsCallbackHelper.notifyFailed(it) }
    }
}
