/*
 * Runnable that clears the captured controller's ads-showing flag each time it runs, so the reset
 * can be scheduled instead of done inline.
 */
package com.google.sdk_bmik;

public final class DeferredResetRunnable implements Runnable {
   public final InterAdsController target;

   public DeferredResetRunnable(InterAdsController target) {
      this.target = target;
   }

   @Override
   public void run() {
      this.target.setAdsShowing(false);
   }
}
