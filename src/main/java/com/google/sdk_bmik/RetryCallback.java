package com.google.sdk_bmik;

/**
 * Receives progress and completion events; the meaning of currentCount is up to the caller.
 */
public interface RetryCallback {
    void onStep(int currentCount);

    void onDone();
}
