/*
 * Adapts RetryCallback events onto a BillingManager: each step number is forwarded to the
 * manager's retryStep and the completion signal to retryDone, both together with the wrapped
 * callback.
 */
package com.google.sdk_bmik;

import app.billing.BillingManager;

public final class IkRemindUIShowAdCallbackWrapper implements RetryCallback {
    public final BillingManager billingManager;
    public final RetryCallback callback;

    public IkRemindUIShowAdCallbackWrapper(BillingManager billingManager, RetryCallback retryCallback) {
        this.billingManager = billingManager;
        this.callback = retryCallback;
    }

    @Override
    public final void onStep(int i) {
        BillingManager billingManager = this.billingManager;
        RetryCallback retryCallback = this.callback;
        BillingManager.Companion companion = BillingManager.Companion;
        // The step number is passed on unchanged, along with the wrapped callback rather than this
        // wrapper.
        billingManager.retryStep(i, retryCallback);
    }

    @Override
    public final void onDone() {
        BillingManager billingManager = this.billingManager;
        RetryCallback retryCallback = this.callback;
        BillingManager.Companion companion = BillingManager.Companion;
        // Completion hands over the same wrapped callback that each step used.
        billingManager.retryDone(retryCallback);
    }
}
