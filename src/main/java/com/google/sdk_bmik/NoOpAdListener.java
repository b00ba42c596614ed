/*
 * Load listener that ignores both success and failure, for callers that must pass a listener but
 * want no reaction.
 */
package com.google.sdk_bmik;

public final class NoOpAdListener implements AdLoadListener {

   @Override
   public void onAdFailedToLoad(boolean loaded) {
   }

   @Override
   public void onAdLoaded(boolean loaded) {
   }
}
