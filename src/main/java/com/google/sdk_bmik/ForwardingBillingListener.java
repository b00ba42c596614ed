/*
 * Sits between the billing flow and a caller's PurchaseCallback. A successful billing step starts
 * a purchase on the manager's client, with a BillingResultCallback that carries the product id and
 * the caller's callback. Failure and already-billing reports go straight to the delegate when it
 * is non-null.
 */
package com.google.sdk_bmik;

import app.billing.AdsConfig;
import app.billing.BillingManager;
import kotlin.jvm.internal.Intrinsics;
import listeners.PurchaseCallback;

public final class ForwardingBillingListener implements PurchaseCallback {
    public final PurchaseCallback delegate;
    public final BillingManager billingManager;
    public ForwardingBillingListener(PurchaseCallback delegate, BillingManager billingManager) {
        super();
        this.delegate = delegate;
        this.billingManager = billingManager;
    }

    @Override
    public void onBillingSuccess(String productId) {
        Intrinsics.checkNotNullParameter(productId, "productId");
        AdsConfig billing = billingManager.billingClient;
        // The client is read from the manager at call time. If it is null, the success is dropped
        // and the delegate is never told.
        if (billing != null) {
            billing.purchase(productId, new BillingResultCallback(productId, delegate));
        }
    }

    @Override
    public void onBillingFail(String productId, int code) {
        Intrinsics.checkNotNullParameter(productId, "productId");
        if (delegate != null) {
            delegate.onBillingFail(productId, code);
        }
    }

    @Override
    public void onProductIsBilling(String productId) {
        Intrinsics.checkNotNullParameter(productId, "productId");
        if (delegate != null) {
            delegate.onProductIsBilling(productId);
        }
    }
}
