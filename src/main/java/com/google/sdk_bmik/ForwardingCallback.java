/*
 * Sends the retry callback's step and done events on to AdsConfig, passing along the wrapped
 * callback, so that AdsConfig decides what happens next.
 */
package com.google.sdk_bmik;

import app.billing.AdsConfig;

public final class ForwardingCallback implements RetryCallback {
    public final AdsConfig manager;
    public final RetryCallback callback;

    public ForwardingCallback(AdsConfig billingManager, RetryCallback delayCallback) {
        this.manager = billingManager;
        this.callback = delayCallback;
    }

    @Override
    public final void onDone() {
        AdsConfig billingManager = this.manager;
        RetryCallback delayCallback = this.callback;
        PurchaseStatusListener purchaseStatusListener = AdsConfig.statusListener;
        // The wrapped callback is handed over, not called here; any call to it is left to
        // handleDone.
        billingManager.handleDone(delayCallback);
    }

    @Override
    public final void onStep(int i) {
        AdsConfig billingManager = this.manager;
        RetryCallback delayCallback = this.callback;
        PurchaseStatusListener purchaseStatusListener = AdsConfig.statusListener;
        // The step number goes through unchanged.
        billingManager.handleStep(i, delayCallback);
    }
}
