package com.google.sdk_bmik;

import billing.PurchaseCache;
import callbacks.BillingStatusListener;
import launching.CoroutineHelper;

/**
 * Each billing outcome launches its own save coroutine on the cache's scope and returns without
 * waiting.
 */
public final class BillingResultListener implements BillingStatusListener {
    public final PurchaseCache presenter;

    public BillingResultListener(PurchaseCache purchaseCache) {
        this.presenter = purchaseCache;
    }

    @Override
    public final void onBillingFail() {
        PurchaseCache purchaseCache = this.presenter;
        CoroutineHelper.launch(purchaseCache.scope, null, 0, new BillingDataSaveCoroutine(purchaseCache, null), 3);
    }

    @Override
    public final void onBillingSuccess() {
        PurchaseCache purchaseCache = this.presenter;
        CoroutineHelper.launch(purchaseCache.scope, null, 0, new BillingDataSaveCoroutine2(purchaseCache, null), 3);
    }
}
