/*
 * Load listener that reacts only to failures, passing them on as onAdsLoadFail to an optional
 * callback; successful loads are ignored.
 */
package com.google.sdk_bmik;

import callbacks.AdsLoadedCallback;

public final class FailureListener implements AdLoadListener {
   public final AdsLoadedCallback listener;

   public FailureListener(AdsLoadedCallback listener) {
      this.listener = listener;
   }

   @Override
   public void onAdFailedToLoad(boolean loaded) {
      AdsLoadedCallback callback = this.listener;
      // With a null callback, a failure is dropped silently.
      if (callback != null) {
         callback.onAdsLoadFail();
      }

   }

   @Override
   public void onAdLoaded(boolean loaded) {
   }
}
