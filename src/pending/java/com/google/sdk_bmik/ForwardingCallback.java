package com.google.sdk_bmik;

import billing.BillingManager;

/**
 * Passes done and step events to the billing manager together with the wrapped callback. The
 * manager decides when that callback runs.
 */
public final class ForwardingCallback implements RetryCallback {
    public final BillingManager manager;
    public final RetryCallback callback;

    public ForwardingCallback(BillingManager billingManager, RetryCallback delayCallback) {
        this.manager = billingManager;
        this.callback = delayCallback;
    }

    @Override
    public final void onDone() {
        BillingManager billingManager = this.manager;
        RetryCallback delayCallback = this.callback;
        PurchaseStatusListener purchaseStatusListener = BillingManager.statusListener;
        billingManager.handleDone(delayCallback);
    }

    @Override
    public final void onStep(int i) {
        BillingManager billingManager = this.manager;
        RetryCallback delayCallback = this.callback;
        PurchaseStatusListener purchaseStatusListener = BillingManager.statusListener;
        // The step number is passed through unchanged.
        billingManager.handleStep(i, delayCallback);
    }
}
