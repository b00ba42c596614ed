/*
 * Load listener that logs each native ad load result with the ad name, then forwards the same flag
 * to an optional HideOnLoadCallback.
 */
package com.google.sdk_bmik;


public final class NativeAdLoadListener6 implements AdLoadListener {
   public final String adName;
   public final HideOnLoadCallback listener;

   public NativeAdLoadListener6(String adName, HideOnLoadCallback listener) {
      this.adName = adName;
      this.listener = listener;
   }

   @Override
   public void onAdFailedToLoad(boolean loaded) {
      // The log line is written even when no callback is set.
      DebugLog.logParts("NativeAdsController_ rLod showNativeAdmobCustom ga s:", adName, ", onAdFailedToLoad");
      HideOnLoadCallback callback = this.listener;
      if (callback != null) {
         callback.onAdFailedToLoad(loaded);
      }

   }

   @Override
   public void onAdLoaded(boolean loaded) {
      // Success is logged with the same prefix and ad name as failure, and only the suffix tells
      // them apart.
      DebugLog.logParts("NativeAdsController_ rLod showNativeAdmobCustom ga s:", adName, ", onAdLoaded");
      HideOnLoadCallback callback = this.listener;
      if (callback != null) {
         callback.onAdLoaded(loaded);
      }

   }
}
