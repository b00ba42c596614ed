/*
 * StateCallback whose ready and state-change methods both do nothing.
 */
package com.google.sdk_bmik;

public final class NoOpAdsCallback implements StateCallback {

  @Override
  public final void onReady() {
  }

  @Override
  public final void onStateChanged(boolean z) {
  }
}
