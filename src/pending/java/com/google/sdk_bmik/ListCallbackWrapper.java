package com.google.sdk_bmik;

import billing.BillingManager;

import java.util.List;

/**
 * Wraps a list callback. Items are handed to SaveAdsListCoroutine, and messages go to the billing
 * manager.
 */
public final class ListCallbackWrapper implements StringListCallback {
    public final StringListCallback callback;

    public final BillingManager billingManager;

    public ListCallbackWrapper(StringListCallback stringListCallback, BillingManager billingManager) {
        this.callback = stringListCallback;
        this.billingManager = billingManager;
    }

    @Override
    public final void onItems(List list) {
        // A null list or a null callback drops the items silently.
        if (list == null || this.callback == null) {
            return;
        }
        StringListCallback callback = this.callback;
        BillingManager manager = this.billingManager;
        // Nothing is started while the manager has no data source.
        if (manager.dataSource == null) {
            return;
        }
        ch.k_2.J(manager.scope, null, 0, new SaveAdsListCoroutine(callback, list, null), 3);
    }

    @Override
    public final void onMessage(String str) {
        eh.d_2.E(str, "string");
        BillingManager manager = this.billingManager;
        // Messages reach the manager even when the wrapped callback is null.
        manager.handleMessage(str, this.callback);
    }
}
