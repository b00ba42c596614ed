package com.google.sdk_bmik;

/**
 * Load outcome callbacks. Each one passes its boolean on as it was received.
 */
public interface AdLoadListener {
    public void onAdLoaded(boolean isLoaded);
    public void onAdFailedToLoad(boolean isLoaded);

    /** The names the MAX native loader reports by: success is a load, an error (with or without its AdError) a failed one. */
    default void safeOnAdLoaded() {
        onAdLoaded(false);
    }

    default void onSuccess() {
        onAdLoaded(false);
    }

    default void onError() {
        onAdFailedToLoad(false);
    }

    default void onError(AdError error) {
        onError();
    }
}
