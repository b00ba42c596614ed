/*
 * Retry callback that queries subscription purchases for the configured product ids again. onDone
 * routes the result to successCallback and onStep routes it to failureCallback; the step number is
 * not used.
 */
package com.google.sdk_bmik;

import app.billing.AdsConfig;

public final class SubscriptionCallback implements RetryCallback {
    public final AdsConfig billing;
    public final RetryCallback successCallback;
    public final RetryCallback failureCallback;

    public SubscriptionCallback(AdsConfig adsConfig, ForwardingCallback subsSuccessCallback, SubsFailureCallback subsFailureCallback) {
        this.billing = adsConfig;
        this.successCallback = subsSuccessCallback;
        this.failureCallback = subsFailureCallback;
    }

    @Override
    public final void onDone() {
        AdsConfig adsConfig = this.billing;
        adsConfig.queryPurchases("subs", adsConfig.productIds, this.successCallback);
    }

    @Override
    public final void onStep(int n) {
        AdsConfig adsConfig = this.billing;
        adsConfig.queryPurchases("subs", adsConfig.productIds, this.failureCallback);
    }
}
