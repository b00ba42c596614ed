package com.google.sdk_bmik;

/**
 * Completion of an asynchronous billing step: onDone when it finished, onStep with the Play
 * Billing response code when it failed.
 */
public interface RetryCallback {
    void onStep(int code);

    void onDone();
}
