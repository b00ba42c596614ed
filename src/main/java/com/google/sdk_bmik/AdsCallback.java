package com.google.sdk_bmik;

/**
 * Two notifications: one that something is ready, and a boolean state change. The other names
 * the loaders call them by (onLoaded/onAdsLoaded, onResult/onAdsLoadResult/onFailed) forward to
 * these two.
 */
public interface AdsCallback {
    default void onReady() {
    }

    default void onStateChanged(boolean z) {
    }

    default void onLoaded() {
        onReady();
    }

    default void onAdsLoaded() {
        onReady();
    }

    default void onResult(boolean z) {
        onStateChanged(z);
    }

    default void onAdsLoadResult(boolean z) {
        onStateChanged(z);
    }

    default void onFailed(boolean z) {
        onStateChanged(z);
    }

    default void onAdsLoadFail(boolean z) {
        onStateChanged(z);
    }
}
