package com.google.sdk_bmik;

import listeners.PurchaseCallback;

/**
 * RetryCallback that reports billing success for the product to a
 * PurchaseCallback, if one is set.
 */
public final class BillingResultCallback implements RetryCallback {

    public final PurchaseCallback listener;
    public final String productId;

    public BillingResultCallback(String productId, PurchaseCallback listener) {

        this.listener = listener;
        this.productId = productId;

    }

    /**
     * Success is reported on every step and again in onDone, so one purchase can reach the
     * listener several times. A null listener makes both calls do nothing.
     */
    @Override
    public void onStep(int step) {

        if (this.listener != null) {
            this.listener.onBillingSuccess(this.productId);
        }

    }

    @Override
    public void onDone() {
        if (this.listener != null) {
            this.listener.onBillingSuccess(this.productId);
        }
    }
}
