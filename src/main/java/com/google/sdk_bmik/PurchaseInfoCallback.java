/*
 * Relays retry-callback events for one product purchase to coroutines on the AdsConfig scope, each
 * given the product id and the purchase info. onDone launches ProductPurchasedCoroutine, and every
 * onStep call launches PurchaseSuccessCoroutine.
 */
package com.google.sdk_bmik;

import app.billing.AdsConfig;
import kotlinx.coroutines.BuildersKt;

import com.meltato.android.sdk.billing.dto.PurchaseInfo;


public final class PurchaseInfoCallback implements RetryCallback {
    public final AdsConfig presenter;
    public final String productId;
    public final PurchaseInfo purchaseInfo;

    public PurchaseInfoCallback(AdsConfig billingManager, String productId, PurchaseInfo purchaseInfo) {
        this.presenter = billingManager;
        this.productId = productId;
        this.purchaseInfo = purchaseInfo;
    }

    @Override
    public final void onDone() {
        AdsConfig billingManager = this.presenter;
        BuildersKt.launch(billingManager.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ProductPurchasedCoroutine(billingManager, this.productId, this.purchaseInfo, null));
    }

    @Override
    public final void onStep(int step) {
        AdsConfig billingManager = this.presenter;
        // The step number is not passed on, so every step starts the same kind of coroutine, and
        // repeated steps start several independent launches.
        BuildersKt.launch(billingManager.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PurchaseSuccessCoroutine(billingManager, this.productId, this.purchaseInfo, null));
    }
}
