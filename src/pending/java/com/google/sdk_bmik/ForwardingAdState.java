package com.google.sdk_bmik;

/**
 * Forwards load, show and click results to the custom layout callback.
 */
public final class ForwardingAdState extends AdClickListener {
    public final CustomLayoutNativeAdCallback target;

    public ForwardingAdState(CustomLayoutNativeAdCallback customLayoutNativeAdCallback) {
        this.target = customLayoutNativeAdCallback;
    }

    @Override
    public void onAdLoadResult(boolean result) {
        this.target.onAdLoadResult(result);
    }

    @Override
    public void onAdShowResult(boolean result) {
        this.target.onAdShowResult(result);
    }

    @Override
    public void onAdClickResult(boolean result) {
        this.target.onAdClickResult(result);
    }

    @Override
    public void onAdShowed() {
    }
}
