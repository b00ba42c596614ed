/*
 * Forwards click, close and impression events to a wrapped callback. A click is also reported to
 * the load listener. Open events are dropped.
 */
package com.google.sdk_bmik;

import callbacks.AdsLoadedCallback;

public final class DelegatingAdListener3 extends AdClickListener {
   public final ViewHidingAdsCallback delegate;
   public final AdsLoadedCallback listener;

   public DelegatingAdListener3(ViewHidingAdsCallback delegate, AdsLoadedCallback listener) {
      super();
      this.delegate = delegate;
      this.listener = listener;
   }

   @Override
   public void onClicked(boolean value) {
      // The delegate hears about the click before the listener's onAdClick is called.
      this.delegate.onClicked(value);
      this.listener.onAdClick();
   }

   @Override
   public void onClosed(boolean value) {
      this.delegate.onClosed(value);
   }

   @Override
   public void onImpression(boolean value) {
      this.delegate.onImpression(value);
   }

   @Override
   public void onOpened() {
   }
}
