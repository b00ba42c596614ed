/*
 * Relays click, close and impression callbacks, each with its boolean flag, from AdClickListener
 * to the same-named methods of a CustomLayoutNativeAdCallback. The open callback reaches nothing
 * on target.
 */
package com.google.sdk_bmik;

public final class AdListenerForwarder extends AdClickListener {
  public final CustomLayoutNativeAdCallback target;

  public AdListenerForwarder(CustomLayoutNativeAdCallback target) {
    super();
    this.target = target;
  }

  @Override
  public final void onClicked(boolean value) {
    this.target.onClicked(value);
  }

  @Override
  public final void onClosed(boolean value) {
    this.target.onClosed(value);
  }

  @Override
  public final void onImpression(boolean value) {
    this.target.onImpression(value);
  }

  @Override
  public final void onOpened() {
    this.target.getClass();
  }
}
