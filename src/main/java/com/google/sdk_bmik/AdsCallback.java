package com.google.sdk_bmik;

/**
 * Two notifications: one that something is ready, and a boolean state change.
 */
public interface AdsCallback {
    void onReady();

    void onStateChanged(boolean z);
}
