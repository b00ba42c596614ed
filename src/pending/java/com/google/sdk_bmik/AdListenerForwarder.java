package com.google.sdk_bmik;

/**
 * Forwards click, close and impression to the native layout listener. Opened is not forwarded.
 */
public final class AdListenerForwarder extends AdClickListener {
  public final NativeCustomLayoutShowListener target;

  public AdListenerForwarder(NativeCustomLayoutShowListener target) {
    super();
    this.target = target;
  }

  @Override
  public final void onClicked(boolean value) {
    this.target.onAdClicked(value);
  }

  @Override
  public final void onClosed(boolean value) {
    this.target.onAdClosed(value);
  }

  @Override
  public final void onImpression(boolean value) {
    this.target.onAdImpression(value);
  }

  @Override
  public final void onOpened() {
    // Only reads target, so a null target still throws here.
    this.target.getClass();
  }
}
