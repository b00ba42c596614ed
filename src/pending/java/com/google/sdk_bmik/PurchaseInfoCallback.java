package com.google.sdk_bmik;

import com.meltato.android.sdk.billing.dto.PurchaseInfo;

import billing.BillingManager;
import launching.CoroutineHelper;

/**
 * Every retry step launches PurchaseSuccessCoroutine, and completion launches
 * ProductPurchasedCoroutine, both on the manager's scope.
 */
public final class PurchaseInfoCallback implements RetryCallback {
    public final BillingManager presenter;
    public final String productId;
    public final PurchaseInfo purchaseInfo;

    public PurchaseInfoCallback(BillingManager billingManager, String productId, PurchaseInfo purchaseInfo) {
        this.presenter = billingManager;
        this.productId = productId;
        this.purchaseInfo = purchaseInfo;
    }

    @Override
    public final void onDone() {
        BillingManager billingManager = this.presenter;
        CoroutineHelper.launch(billingManager.scope, null, 0, new ProductPurchasedCoroutine(billingManager, this.productId, this.purchaseInfo, null), 3);
    }

    /**
     * The step number is ignored, so each step launches the same coroutine.
     */
    @Override
    public final void onStep(int step) {
        BillingManager billingManager = this.presenter;
        CoroutineHelper.launch(billingManager.scope, null, 0, new PurchaseSuccessCoroutine(billingManager, this.productId, this.purchaseInfo, null), 3);
    }
}
