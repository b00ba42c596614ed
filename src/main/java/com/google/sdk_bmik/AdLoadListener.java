package com.google.sdk_bmik;

/**
 * Load outcome callbacks. Each one passes its boolean on as it was received.
 */
public interface AdLoadListener {
    public void onAdLoaded(boolean isLoaded);
    public void onAdFailedToLoad(boolean isLoaded);
}
