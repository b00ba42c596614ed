/*
 * Both outcomes end in manager.handleStep with the same callback. onDone passes the fixed code 6,
 * and onStep passes on the code it receives. handleStep alone decides what the caller then hears.
 */
package com.google.sdk_bmik;

import app.billing.AdsConfig;

/**
 * Listener of the subscriptions read that SubscriptionCallback starts after the in-app read failed:
 * either way the read as a whole failed, with Play's ERROR code when the subscriptions were read.
 * (Written: the first commit names the class but lacks it.)
 */
public final class SubsFailureCallback implements RetryCallback {
    public final AdsConfig manager;
    public final RetryCallback callback;

    public SubsFailureCallback(AdsConfig manager, RetryCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onDone() {
        manager.handleStep(6, callback);
    }

    @Override
    public void onStep(int code) {
        manager.handleStep(code, callback);
    }
}
