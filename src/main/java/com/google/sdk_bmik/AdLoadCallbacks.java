/*
 * Static helpers that report a load failure or success to an AdLoadListener, always passing false.
 */
package com.google.sdk_bmik;

public abstract class AdLoadCallbacks {

  public static void notifyAdFailed(AdLoadListener adLoadListener) {
    adLoadListener.onAdFailedToLoad(false);
  }

  public static void notifyAdLoaded(AdLoadListener adLoadListener) {
    adLoadListener.onAdLoaded(false);
  }

}
