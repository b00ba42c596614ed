package com.google.sdk_bmik;

import billing.BillingManager;
import billing.PurchaseCache;
import checks.ParamChecks;
import listeners.PurchaseCallback;

public final class ForwardingBillingListener implements PurchaseCallback {
    public final PurchaseCallback delegate;
    public final PurchaseCache billingManager;
    public ForwardingBillingListener(PurchaseCallback delegate, PurchaseCache billingManager) {
        super();
        this.delegate = delegate;
        this.billingManager = billingManager;
    }

    @Override
    public void onBillingSuccess(String productId) {
        ParamChecks.checkNotNullParameter(productId, "productId");
        // With no manager, a success is dropped: no purchase starts and delegate hears nothing.
        BillingManager billing = billingManager.manager;
        if (billing != null) {
            // The purchase result reaches delegate through BillingResultCallback, keyed by the
            // same productId.
            billing.purchase(productId, new BillingResultCallback(productId, delegate));
        }
    }

    @Override
    public void onBillingFail(String productId, int code) {
        ParamChecks.checkNotNullParameter(productId, "productId");
        // delegate may be null, in which case fail and in-progress events are ignored.
        if (delegate != null) {
            delegate.onBillingFail(productId, code);
        }
    }

    @Override
    public void onProductIsBilling(String productId) {
        ParamChecks.checkNotNullParameter(productId, "productId");
        if (delegate != null) {
            delegate.onProductIsBilling(productId);
        }
    }
}
