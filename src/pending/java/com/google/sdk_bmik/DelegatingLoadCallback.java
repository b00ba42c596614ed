/*
 * Forwards load results to an optional delegate and then clears the BannerController's loading
 * flag, so the flag resets after either outcome.
 */
package com.google.sdk_bmik;

public final class DelegatingLoadCallback implements AdLoadListener {

  public final AdLoadListener delegate;

  public final BannerController loadingFlag;

  public DelegatingLoadCallback(AdLoadListener adLoadListener, BannerController bannerController) {
    this.delegate = adLoadListener;
    this.loadingFlag = bannerController;
  }

  @Override
  public final void onAdFailedToLoad(boolean z) {
      AdLoadListener adLoadListener = this.delegate;
      if (adLoadListener != null) {
          // The incoming flag is ignored on failure, and the delegate is passed false.
          adLoadListener.onAdFailedToLoad(false);
      }
      // Runs even when there is no delegate.
      this.loadingFlag.setLoading(false);
  }

  @Override
  public final void onAdLoaded(boolean z) {
      AdLoadListener adLoadListener = this.delegate;
      if (adLoadListener != null) {
          adLoadListener.onAdLoaded(z);
      }
      this.loadingFlag.setLoading(false);
  }
}
