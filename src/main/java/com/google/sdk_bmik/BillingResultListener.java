/*
 * Turns billing callbacks into coroutines launched on the BillingManager's scope: a failure starts
 * BillingDataSaveCoroutine and a success starts BillingDataSaveCoroutine2. Each launch returns at
 * once, so the calling thread does not wait for that work.
 */
package com.google.sdk_bmik;

import app.billing.BillingManager;
import callbacks.RefreshCallback;
import kotlinx.coroutines.BuildersKt;

public final class BillingResultListener implements RefreshCallback {
    public final BillingManager presenter;

    public BillingResultListener(BillingManager purchaseCache) {
        this.presenter = purchaseCache;
    }

    @Override
    public final void onBillingFail() {
        BillingManager purchaseCache = this.presenter;
        // EmptyCoroutineContext adds nothing, so the coroutine runs with the scope's own
        // dispatcher and job.
        BuildersKt.launch(purchaseCache.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new BillingDataSaveCoroutine(purchaseCache, null));
    }

    @Override
    public final void onBillingSuccess() {
        BillingManager purchaseCache = this.presenter;
        BuildersKt.launch(purchaseCache.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new BillingDataSaveCoroutine2(purchaseCache, null));
    }
}
