/*
 * One listener per step of a floor walk: every failure calls loadNextAd with the same iterator, so
 * the next floor is whatever the iterator yields after the failed one. A success clears the
 * loader's parallel-loading flag before the caller's listener hears it; the flag a failure carries
 * is not passed on.
 */
package com.google.sdk_bmik

import android.content.Context
import com.meltato.android.sdk.model.dto.AdsFloorDetail

/**
 * Result of one floor of the sequential Ad Manager chain: a loaded floor ends the chain and is
 * passed on; a failed one moves the shared iterator on to the next floor.
 */
class LoadNextAdListener(
    private val loader: BannerGamAds,
    private val iterator: Iterator<AdsFloorDetail>,
    private val context: Context,
    private val screen: String,
    private val trackingScreen: String,
    private val listener: AdLoadListener?,
    private val adsListener: AdClickListener
) : AdLoadListener {

    override fun onAdLoaded(isCache: Boolean) {
        loader.setLoadingParallel(false)
        listener?.onAdLoaded(isCache)
    }

    override fun onAdFailedToLoad(isError: Boolean) {
        loader.loadNextAd(iterator, context, screen, trackingScreen, listener, adsListener)
    }
}
