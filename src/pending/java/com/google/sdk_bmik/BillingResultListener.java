package com.google.sdk_bmik;

import app.billing.BillingManager;
import callbacks.BillingStatusListener;
import kotlinx.coroutines.BuildersKt;

/**
 * Each billing outcome launches its own save coroutine on the cache's scope and returns without
 * waiting.
 */
public final class BillingResultListener implements BillingStatusListener {
    public final BillingManager presenter;

    public BillingResultListener(BillingManager purchaseCache) {
        this.presenter = purchaseCache;
    }

    @Override
    public final void onBillingFail() {
        BillingManager purchaseCache = this.presenter;
        BuildersKt.launch(purchaseCache.scope, null, 0, new BillingDataSaveCoroutine(purchaseCache, null), 3);
    }

    @Override
    public final void onBillingSuccess() {
        BillingManager purchaseCache = this.presenter;
        BuildersKt.launch(purchaseCache.scope, null, 0, new BillingDataSaveCoroutine2(purchaseCache, null), 3);
    }
}
